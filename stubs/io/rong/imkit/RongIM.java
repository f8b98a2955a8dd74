// Stand-in for RongCloud IMKit's io.rong.imkit.RongIM: the kit's older facade — init, user/group info cache refresh,
// connection status, group member provider for mentions, voice type and the unread/new message bars.
package io.rong.imkit;

import android.app.Application;

import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.feature.mention.RongMentionManager;
import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.UserInfo;

public class RongIM {
    private static final RongIM INSTANCE = new RongIM();

    public static RongIM getInstance() {
        return INSTANCE;
    }

    public static void init(Application application, String appKey) {
        IMCenter.init(application, appKey, true);
    }

    public void refreshUserInfoCache(UserInfo userInfo) {
        RongUserInfoManager.getInstance().refreshUserInfoCache(userInfo);
    }

    public void refreshGroupInfoCache(Group group) {
        RongUserInfoManager.getInstance().refreshGroupInfoCache(group);
    }

    public RongIMClient.ConnectionStatusListener.ConnectionStatus getCurrentConnectionStatus() {
        return RongIMClient.getInstance().getCurrentConnectionStatus();
    }

    public void setGroupMembersProvider(RongMentionManager.IGroupMembersProvider provider) {
        RongMentionManager.getInstance().setGroupMembersProvider(provider);
    }

    public void setVoiceMessageType(IMCenter.VoiceMessageType type) {
        RongConfigCenter.featureConfig().setVoiceMessageType(type);
    }

    public void enableNewComingMessageIcon(boolean enable) {
        RongConfigCenter.conversationConfig().setShowNewMessageBar(enable);
    }

    public void enableUnreadMessageIcon(boolean enable) {
        RongConfigCenter.conversationConfig().setShowHistoryMessageBar(enable);
    }
}
