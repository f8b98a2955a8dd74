// Stand-in for RongCloud IMKit's io.rong.imkit.conversation.extension.RongExtensionManager: registry of extension
// modules, the plugin config and the input event watchers.
package io.rong.imkit.conversation.extension;

import android.app.Application;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import io.rong.imkit.feature.mention.IExtensionEventWatcher;
import io.rong.imlib.model.Message;

public class RongExtensionManager {
    private static final RongExtensionManager INSTANCE = new RongExtensionManager();
    private final List<IExtensionModule> modules = new CopyOnWriteArrayList<>();
    private final List<IExtensionEventWatcher> watchers = new CopyOnWriteArrayList<>();
    private DefaultExtensionConfig extensionConfig = new DefaultExtensionConfig();
    private Application application;
    private String appKey;

    public static RongExtensionManager getInstance() {
        return INSTANCE;
    }

    public void init(Application application, String appKey) {
        boolean first = this.application == null;
        this.application = application;
        this.appKey = appKey;
        if (first) {
            for (IExtensionModule module : modules) module.onInit(application, appKey);
        }
    }

    public void setExtensionConfig(DefaultExtensionConfig config) {
        extensionConfig = config;
    }

    public DefaultExtensionConfig getExtensionConfig() {
        return extensionConfig;
    }

    /** One module of each class: the app registers a new one each time it starts again in this process. */
    public void registerExtensionModule(IExtensionModule module) {
        if (module == null || modules.stream().anyMatch(m -> m.getClass() == module.getClass())) return;
        modules.add(module);
        if (application != null) module.onInit(application, appKey);
    }

    public List<IExtensionModule> getExtensionModules() {
        return modules;
    }

    public void addExtensionEventWatcher(IExtensionEventWatcher watcher) {
        if (!watchers.contains(watcher)) watchers.add(watcher);
    }

    public void removeExtensionEventWatcher(IExtensionEventWatcher watcher) {
        watchers.remove(watcher);
    }

    public List<IExtensionEventWatcher> getExtensionEventWatcher() {
        return watchers;
    }

    public void onReceivedMessage(Message message) {
        for (IExtensionModule module : modules) module.onReceivedMessage(message);
    }

    public void onDisconnect() {
        for (IExtensionModule module : modules) module.onDisconnect();
    }
}
