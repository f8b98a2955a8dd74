/*
 * Registers the poke plugin with the chat extension bar, offering it only in private and group
 * conversations. Apart from getPluginModules, every callback has an empty body and getEmoticonTabs
 * returns null. The module therefore keeps no state and adds no emoticon tabs.
 */
package io.rong.debox.plugin;

import android.content.Context;

import androidx.fragment.app.Fragment;

import io.rong.imkit.conversation.extension.IExtensionModule;
import io.rong.imkit.conversation.extension.RongExtension;
import io.rong.imkit.conversation.extension.component.emoticon.IEmoticonTab;
import io.rong.imkit.conversation.extension.component.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.List;

public class PokeExtensionModule implements IExtensionModule {

    public PokeExtensionModule() {}

    @Override
    public void onInit(Context context, String s) {}

    @Override
    public List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType) {
        if (conversationType == Conversation.ConversationType.PRIVATE
                || conversationType
                        == Conversation.ConversationType.GROUP) { // 只有单聊和群聊界面时才返回这个插件
            List<IPluginModule> pluginModuleList = new ArrayList<>();
            pluginModuleList.add(new PokePlugin());
            return pluginModuleList;
        } else {
            return null;
        }
    }

    @Override
    public List<IEmoticonTab> getEmoticonTabs() {
        return null;
    }

    @Override
    public void onDisconnect() {}

    @Override
    public void onReceivedMessage(Message message) {}

    @Override
    public void onAttachedToExtension(Fragment fragment, RongExtension rongExtension) {}

    @Override
    public void onDetachedFromExtension() {}
}
