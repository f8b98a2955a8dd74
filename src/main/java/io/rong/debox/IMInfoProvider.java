/*
 * Registers the providers RongIM uses to resolve users, groups and group members. The user
 * provider answers only the __group_apply__ id, with a local notification entry built from a
 * string and a drawable resource, and returns null for every other id. The group and group-user
 * providers always return null, and the group-members provider never invokes its callback.
 */
package io.rong.debox;

import android.content.Context;

import io.rong.imkit.RongIM;
import io.rong.imkit.debox.R;
import io.rong.imkit.feature.mention.RongMentionManager;
import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imkit.userinfo.model.GroupUserInfo;
import io.rong.imkit.utils.RongUtils;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.UserInfo;

import appcontext.AppContextHolder;

public class IMInfoProvider {
    private volatile boolean groupMemberIsRequest;

    /**
     * 初始化信息 provider
     *
     * @param context 上下文
     */
    private void initInfoProvider(Context context) {
        RongUserInfoManager.getInstance().setUserInfoProvider(s -> {
            if (s.equals("__group_apply__")) {
                return new UserInfo(
                        "__group_apply__",
                        AppContextHolder.app.getString(R.string.seal_conversation_notification_group),
                        RongUtils.getUriFromDrawableRes(context, R.mipmap.seal_group_notice_portrait));
            }
            return null;
        }, true);

        RongUserInfoManager.getInstance().setGroupInfoProvider(s -> (Group) null, true);

        RongUserInfoManager.getInstance().setGroupUserInfoProvider((s, s1) -> (GroupUserInfo) null, true);

        //设置 群成员provider
        RongIM.getInstance().setGroupMembersProvider((String s, RongMentionManager.IGroupMemberCallback iGroupMemberCallback) -> {
        });
    }

    /**
     * The public entry point, which only delegates to initInfoProvider.
     */
    public void init(Context context) {
        initInfoProvider(context);
    }
}
