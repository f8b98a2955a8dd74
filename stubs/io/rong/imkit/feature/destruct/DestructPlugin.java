// Stand-in for RongCloud IMKit's io.rong.imkit.feature.destruct.DestructPlugin: the plugin that turns burn-after-reading
// mode on and off.
package io.rong.imkit.feature.destruct;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;

import androidx.fragment.app.Fragment;

import io.rong.imkit.conversation.extension.RongExtension;
import io.rong.imkit.conversation.extension.component.plugin.IPluginModule;

public class DestructPlugin implements IPluginModule {
    @Override
    public Drawable obtainDrawable(Context context) {
        return null;
    }

    @Override
    public String obtainTitle(Context context) {
        return "Burn after reading";
    }

    @Override
    public void onClick(Fragment currentFragment, RongExtension extension, int index) {
        DestructManager.setActive(!DestructManager.isActive());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
