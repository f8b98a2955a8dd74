// Stand-in for RongCloud IMKit's io.rong.imkit.conversation.extension.component.plugin.FilePlugin: the plugin that
// picks a file to send (through the system's content picker).
package io.rong.imkit.conversation.extension.component.plugin;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;

import androidx.fragment.app.Fragment;

import io.rong.imkit.conversation.extension.RongExtension;

public class FilePlugin implements IPluginModule {
    static final int REQUEST_FILE = 100;

    @Override
    public Drawable obtainDrawable(Context context) {
        return null;
    }

    @Override
    public String obtainTitle(Context context) {
        return "File";
    }

    @Override
    public void onClick(Fragment currentFragment, RongExtension extension, int index) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        extension.startActivityForPluginResult(intent, REQUEST_FILE, this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
