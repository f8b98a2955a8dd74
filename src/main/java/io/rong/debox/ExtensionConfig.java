/*
 * Adjusts the input-panel plugins the default extension config offers for a conversation. It finds
 * the file and destruct plugins in the default list, moves the file plugin to index 3 when the
 * list is long enough, and removes the destruct plugin when the conversation's target is the
 * current user.
 */
package io.rong.debox;

import io.rong.imkit.conversation.extension.DefaultExtensionConfig;
import io.rong.imkit.conversation.extension.component.plugin.FilePlugin;
import io.rong.imkit.conversation.extension.component.plugin.IPluginModule;
import io.rong.imkit.feature.destruct.DestructPlugin;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.List;

public class ExtensionConfig extends DefaultExtensionConfig {
    @Override
    public List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType, final String targetId) {
        List<IPluginModule> pluginModules = super.getPluginModules(conversationType, targetId);
        IPluginModule filePlugin = null;
        IPluginModule destructPlugin = null;
        for (IPluginModule module : pluginModules) {
            if (module instanceof FilePlugin) {
                filePlugin = module;
            } else if (module instanceof DestructPlugin) {
                destructPlugin = module;
            }
        }

        // More than four plugins means at least four remain after the removal, so index 3 is
        // valid. With five plugins and the file plugin last, it ends up fourth.
        if (filePlugin != null && pluginModules.size() > 4) {
            pluginModules.remove(filePlugin);
            pluginModules.add(3, filePlugin);
        }

        if (targetId.equals(RongIMClient.getInstance().getCurrentUserId()) && destructPlugin != null) {
            pluginModules.remove(destructPlugin);
        }

        return pluginModules;
    }

}
