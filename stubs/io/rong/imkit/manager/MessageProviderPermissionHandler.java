// Stand-in for RongCloud IMKit's io.rong.imkit.manager.MessageProviderPermissionHandler: asks for storage permission
// before a voice or video message is opened; the tap is retried once the permission is granted.
package io.rong.imkit.manager;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import io.rong.imkit.model.UiMessage;
import io.rong.message.HQVoiceMessage;
import io.rong.message.SightMessage;
import io.rong.message.VoiceMessage;

public class MessageProviderPermissionHandler {
    public static final int REQUEST_CODE_ITEM_PROVIDER_PERMISSIONS = 3000;
    private static final String[] PERMISSIONS = {Manifest.permission.READ_EXTERNAL_STORAGE};
    private static final MessageProviderPermissionHandler INSTANCE = new MessageProviderPermissionHandler();

    public static MessageProviderPermissionHandler getInstance() {
        return INSTANCE;
    }

    /** True when the click waits for a permission request (the fragment is asked for it). */
    public boolean handleMessageClickPermission(UiMessage message, Fragment fragment) {
        if (message == null || fragment == null || fragment.getContext() == null) return false;
        Object content = message.getContent();
        if (!(content instanceof VoiceMessage || content instanceof HQVoiceMessage || content instanceof SightMessage)) return false;
        for (String p : PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(fragment.getContext(), p) != PackageManager.PERMISSION_GRANTED) {
                fragment.requestPermissions(PERMISSIONS, REQUEST_CODE_ITEM_PROVIDER_PERMISSIONS);
                return true;
            }
        }
        return false;
    }

    public void onRequestPermissionsResult(Activity activity, String[] permissions, int[] grantResults) {
        // the user taps the message again once the permission is granted
    }
}
