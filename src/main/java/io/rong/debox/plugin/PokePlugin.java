/*
 * Implements the chat input's plugin interface: the board asks it for an icon and a title, and
 * onClick builds a poke message for the extension's current target and conversation type and sends
 * it.
 */
package io.rong.debox.plugin;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;

import androidx.fragment.app.Fragment;

import io.rong.debox.message.PokeMessage;
import io.rong.imkit.IMCenter;
import io.rong.imkit.conversation.extension.RongExtension;
import io.rong.imkit.conversation.extension.component.plugin.IPluginModule;
import io.rong.imkit.debox.R;
import io.rong.imlib.model.Message;

/**
 * The poke entry of the chat input's plugin board: a tap sends a poke to the open conversation.
 */
public class PokePlugin implements IPluginModule {

    @Override
    public Drawable obtainDrawable(Context context) {
        // The entry is shown by its title only.
        return null;
    }

    @Override
    public String obtainTitle(Context context) {
        return context.getString(R.string.rc_plugin_poke);
    }

    @Override
    public void onClick(Fragment currentFragment, RongExtension extension, int index) {
        // The localized plugin title is both the poke's content text and the push text passed to
        // sendMessage.
        String title = obtainTitle(currentFragment.requireContext());
        Message message = Message.obtain(extension.getTargetId(), extension.getConversationType(),
                PokeMessage.obtain(title));
        IMCenter.getInstance().sendMessage(message, title, null, null);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
