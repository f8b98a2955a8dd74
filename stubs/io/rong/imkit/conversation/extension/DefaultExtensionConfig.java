// Stand-in for RongCloud IMKit's io.rong.imkit.conversation.extension.DefaultExtensionConfig: which plugins a
// conversation's input offers — the kit's own (file, burn-after-reading in one-to-one chats) plus the registered
// modules'. Returns a new mutable list each time.
package io.rong.imkit.conversation.extension;

import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.conversation.extension.component.plugin.FilePlugin;
import io.rong.imkit.conversation.extension.component.plugin.IPluginModule;
import io.rong.imkit.feature.destruct.DestructPlugin;
import io.rong.imlib.model.Conversation;

public class DefaultExtensionConfig {
    public List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType, String targetId) {
        List<IPluginModule> plugins = new ArrayList<>();
        plugins.add(new FilePlugin());
        if (conversationType == Conversation.ConversationType.PRIVATE) plugins.add(new DestructPlugin());
        for (IExtensionModule module : RongExtensionManager.getInstance().getExtensionModules()) {
            List<IPluginModule> more = module.getPluginModules(conversationType);
            if (more != null) plugins.addAll(more);
        }
        return plugins;
    }
}
