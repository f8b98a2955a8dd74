// Stand-in for RongCloud IMKit's io.rong.imkit.conversation.extension.RongExtension: the chat input's extension area,
// a plain LinearLayout holding the plugin board (one button per plugin) of the bound conversation.
package io.rong.imkit.conversation.extension;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.conversation.extension.component.plugin.IPluginModule;
import io.rong.imkit.feature.mention.IExtensionEventWatcher;
import io.rong.imkit.feature.mention.RongMentionManager;
import io.rong.imlib.model.Conversation;

public class RongExtension extends LinearLayout {
    private Fragment fragment;
    private Conversation.ConversationType conversationType;
    private String targetId;
    private EditText editText;
    private RongExtensionViewModel viewModel;
    private final List<IPluginModule> plugins = new ArrayList<>();
    private IPluginModule pendingPlugin;
    private TextWatcher textWatcher;

    public RongExtension(Context context) {
        this(context, null);
    }

    public RongExtension(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void bindToConversation(Fragment fragment, Conversation.ConversationType type, String targetId, EditText input) {
        this.fragment = fragment;
        this.conversationType = type;
        this.targetId = targetId;
        this.editText = input;
        viewModel = new ViewModelProvider(fragment).get(RongExtensionViewModel.class);
        viewModel.setAttachedInfo(type, targetId, input);
        for (IExtensionModule module : RongExtensionManager.getInstance().getExtensionModules()) {
            module.onAttachedToExtension(fragment, this);
        }
        plugins.clear();
        plugins.addAll(RongExtensionManager.getInstance().getExtensionConfig().getPluginModules(type, targetId));
        removeAllViews();
        for (int i = 0; i < plugins.size(); i++) {
            IPluginModule plugin = plugins.get(i);
            Button button = new Button(getContext());
            button.setText(plugin.obtainTitle(getContext()));
            final int index = i;
            button.setOnClickListener(v -> plugin.onClick(fragment, this, index));
            addView(button);
        }
        if (input != null) {
            textWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    String text = s.toString();
                    RongMentionManager.getInstance().onTextChanged(conversationType, RongExtension.this.targetId, start, count, text);
                    for (IExtensionEventWatcher w : RongExtensionManager.getInstance().getExtensionEventWatcher()) {
                        w.onTextChanged(getContext(), conversationType, RongExtension.this.targetId, start, count, text);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            };
            input.addTextChangedListener(textWatcher);
        }
    }

    public List<IPluginModule> getPluginModules() {
        return plugins;
    }

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    /** Starts an activity for a plugin; its result comes back through onActivityPluginResult. */
    public void startActivityForPluginResult(Intent intent, int requestCode, IPluginModule plugin) {
        pendingPlugin = plugin;
        if (fragment != null) fragment.startActivityForResult(intent, requestCode);
    }

    public void onActivityPluginResult(int requestCode, int resultCode, Intent data) {
        if (pendingPlugin != null) {
            IPluginModule plugin = pendingPlugin;
            pendingPlugin = null;
            plugin.onActivityResult(requestCode, resultCode, data);
        }
    }

    public void onRequestPermissionResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        for (IExtensionModule module : RongExtensionManager.getInstance().getExtensionModules()) {
            module.onDetachedFromExtension();
        }
        for (IExtensionEventWatcher w : RongExtensionManager.getInstance().getExtensionEventWatcher()) {
            w.onDestroy(conversationType, targetId);
        }
        if (editText != null && textWatcher != null) editText.removeTextChangedListener(textWatcher);
        fragment = null;
    }
}
