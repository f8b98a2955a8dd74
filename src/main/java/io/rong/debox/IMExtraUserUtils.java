/*
 * Reads and writes the sender profile that travels as a fastjson-encoded RongExtraEntity in a
 * message's extra string. The read helpers look for that JSON on the UiMessage, then on the
 * Message, then on its content. They turn it into avatar, colour and display-name values, falling
 * back to the sender id, the address or empty values. getExtra builds the same JSON from the
 * current user's cached profile, adding group rank data in group chats, and the remaining helpers
 * format role, level and rank for display.
 */
package io.rong.debox;

import android.text.TextUtils;

import contact.GroupInfoManager;

import com.alibaba.fastjson.JSON;
import com.app.base.business.network.entity.dao.UserInfoEntity;
import com.app.base.business.network.entity.dao.UserLabel;
import com.app.base.business.network.entity.im.RongExtraEntity;
import com.app.business.base.module.enums.RoleType;

import group.GroupInfo2;

import io.rong.imkit.debox.R;
import io.rong.imkit.model.UiMessage;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.RecallNotificationMessage;

import java.util.List;

import user.UserManager;

public class IMExtraUserUtils {

    /**
     * 获取头
     */
    public static String getAvatar(Message message) {
        RongExtraEntity extraEntity = getRongExtra(message);
        if (extraEntity == null) {
            return "";
        }
        return extraEntity.getPic();
    }

    /**
     * 获取头
     */
    public static String getAvatar(UiMessage message) {
        RongExtraEntity extraEntity = getRongExtra(message);
        if (extraEntity == null) {
            return "";
        }
        return extraEntity.getPic();
    }

    /**
     * 获取头
     */
    public static String getAvatar(MessageContent messageContent, String userId) {
        try {
            RongExtraEntity entity = getRongExtra(messageContent.getExtra());
            // An avatar is returned only when the extra JSON describes the given user. Any
            // exception while reading, such as from a null content or a missing user_id, is caught
            // and also yields the empty string.
            if (entity == null || !entity.getUser_id().equals(userId)) {
                return "";
            }
            if (!TextUtils.isEmpty(entity.getPic())) {
                return entity.getPic();
            }
            return "";
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static List<String> getColors(UiMessage message) {
        RongExtraEntity extraEntity = getRongExtra(message);
        if (extraEntity == null) {
            return null;
        }
        return extraEntity.getColors();
    }

    public static List<String> getColors(MessageContent messageContent) {
        try {
            RongExtraEntity entity = getRongExtra(messageContent.getExtra());
            if (entity == null) {
                return null;
            }
            return entity.getColors();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 获取名字
     */
    public static String getNickName(MessageContent messageContent, String userId) {
        try {
            RongExtraEntity entity = getRongExtra(messageContent.getExtra());
            // When the extra belongs to someone else, the user id itself serves as the name. An
            // empty name falls back to the address.
            if (entity == null || !entity.getUser_id().equals(userId)) {
                return userId;
            }
            if (TextUtils.isEmpty(entity.getName())) {
                return entity.getAddress();
            }
            return entity.getName();
        }catch (Exception e){
            e.printStackTrace();

        }
        return userId;
    }

    /**
     * 获取名字
     */
    public static String getNickName(Message message) {
        RongExtraEntity extraEntity = getRongExtra(message);
        if (extraEntity == null) {
            return message.getSenderUserId();
        }
        if (TextUtils.isEmpty(extraEntity.getName())) {
            return extraEntity.getAddress();
        }
        return extraEntity.getName();
    }


    /**
     * 获取长度短的名字 如果长度达到16位 智能处理
     */
    public static String getNickNameSmart(Message message) {
        RongExtraEntity extraEntity = getRongExtra(message);
        if (extraEntity == null) {
            return message.getSenderUserId();
        }
        String userName = TextUtils.isEmpty(extraEntity.getName())
                ? extraEntity.getAddress()
                : extraEntity.getName();
        // Names of 16 or more characters keep their first and last five characters joined by an
        // ellipsis, so the 20-character abcdefghijklmnopqrst becomes abcde...pqrst. Shorter names
        // pass through unchanged.
        if (userName.length() >= 16) {
            userName =
                    userName.substring(0, 5)
                            + "..."
                            + userName.substring(userName.length() - 5);
        }

        return userName;
    }

    /**
     * 获取长度短的名字 如果长度达到16位 智能处理
     */
    public static String getNickNameSmart(UiMessage message) {
        RongExtraEntity extraEntity = getRongExtra(message);
        if (extraEntity == null) {
            return message.getSenderUserId();
        }
        String userName = TextUtils.isEmpty(extraEntity.getName())
                ? extraEntity.getAddress()
                : extraEntity.getName();
        // Applies the same shortening rule as the Message overload, but the profile is looked up
        // through the UiMessage first.
        if (userName.length() >= 16) {
            userName =
                    userName.substring(0, 5)
                            + "..."
                            + userName.substring(userName.length() - 5);
        }

        return userName;
    }


    /**
     * Prefers the extra set on the UiMessage itself and falls back to the wrapped Message only
     * when that is empty.
     */
    public static RongExtraEntity getRongExtra(UiMessage message) {
        String extra = message.getExtra();
        if (TextUtils.isEmpty(extra)) {
            return getRongExtra(message.getMessage());
        }
        return getRongExtra(extra);
    }

    /**
     * Checks the message's own extra first and then the extra of its content, so a profile
     * attached in either place is found.
     */
    public static RongExtraEntity getRongExtra(Message message) {

        String extra = message.getExtra();
        if (TextUtils.isEmpty(extra)) {
            extra = message.getContent().getExtra();
        }
        return getRongExtra(extra);
    }


    /**
     * Empty input and a parse exception both produce a new empty entity instead of null, so
     * callers get a blank profile.
     */
    private static RongExtraEntity getRongExtra(String entity) {
        if (!TextUtils.isEmpty(entity)) {
            try {
                return JSON.parseObject(entity, RongExtraEntity.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return new RongExtraEntity();
        } else {
            return new RongExtraEntity();
        }
    }

    /**
     * Builds the profile JSON attached to outgoing messages from the current user's cached info.
     * If that info is not cached, an empty entity is serialized.
     */
    public static String getExtra(String targetId, Conversation.ConversationType conversationType) {
        UserManager userManager = UserManager.INSTANCE;
        UserInfoEntity user = userManager.getUserInfo(userManager.getUserId());
        RongExtraEntity userInfo = new RongExtraEntity();
        if (user != null) {
            userInfo.setUser_id(user.getUser_id());
            userInfo.setName(user.getName());
            userInfo.setColors(user.getColors());
            userInfo.setPic(user.getPic());
            userInfo.setGender(user.getGender());
            userInfo.setAddress(user.getAddress());
            // In group chats the profile also carries the user's level, rank and role, taken from
            // the cached group info for targetId.
            if (conversationType == Conversation.ConversationType.GROUP) {
                //从群里面取一下 自己权限 等级 称号
                GroupInfo2 info = GroupInfoManager.get().getGroupInfo(targetId);
                if (info != null) {
                    userInfo.setLevel(info.getLevel());
                    userInfo.setRank(info.getRank());
                    userInfo.setRole(info.getRole());
                    // Identity is stored as a JSON array string of UserLabel. A malformed value is
                    // logged and left out, while the rest of the profile is still returned.
                    try {
                        if (!TextUtils.isEmpty(info.getIdentity())) {
                            userInfo.setIdentity(
                                    JSON.parseArray(info.getIdentity(), UserLabel.class));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return JSON.toJSONString(userInfo);
    }


    /**
     * True only when the role code equals the admin role's code.
     */
    public static Boolean getIsAdmin(int role) {
        return role == RoleType.ADMIN.getCode();
    }

    public static int getUserLevel(String level) {
        if (TextUtils.isEmpty(level)) return R.mipmap.icon_user_level_4;
        switch (level) {
            // Placing default with case "4" makes any unrecognized level show the level-4 icon,
            // the same as empty input above.
            default:
            case "4":
                return R.mipmap.icon_user_level_4;
            case "3":
                return R.mipmap.icon_user_level_3;
            case "2":
                return R.mipmap.icon_user_level_2;
            case "1":
                return R.mipmap.icon_user_level_1;
        }
    }

    public static String getUserRank(String rank) {
        String userRank;
        if (TextUtils.isEmpty(rank)) {
            userRank = "Top-*";
        } else {
            try {
                // Ranks below 10 get a leading zero, so 7 becomes Top07. Ranks above 99 collapse
                // to Top99+, and others are used as given, so 42 becomes Top42.
                if (Integer.parseInt(rank) < 10) userRank = "Top0" + rank;
                else if (Integer.parseInt(rank) > 99) {
                    userRank = "Top99+";
                } else {
                    userRank = "Top" + rank;
                }
            } catch (Exception e) {
                // A rank that is not an integer is shown as Top-*, the same as an empty rank.
                e.printStackTrace();
                userRank = "Top-*";
            }
        }
        
        return userRank;
    }

    /**
     * Unlike the other getNickNameSmart overloads, this one does no shortening. It reads the
     * profile from the recall notice or, failing that, from the recalled message's content.
     */
    public static String getNickNameSmart(RecallNotificationMessage recallNotificationMessage) {
        if (recallNotificationMessage == null) return "";

        String extra = recallNotificationMessage.getExtra();
        if (TextUtils.isEmpty(extra)) {
            if (recallNotificationMessage.getOriginalMessageContent() != null) {
                extra = recallNotificationMessage.getOriginalMessageContent().getExtra();
            }
        }
        String sName = "";
        try {
            if (TextUtils.isEmpty(extra)) {
                // With no profile JSON, the name comes from the notice's user info. An exception
                // here, such as from missing user info, is caught below and the operator id is
                // used instead.
                return recallNotificationMessage.getUserInfo().getName();
            } else {
                RongExtraEntity userInfo = JSON.parseObject(extra, RongExtraEntity.class);
                if (userInfo == null) {
                    // If the JSON parses to null, the operator id stands in for the name.
                    sName = recallNotificationMessage.getOperatorId();
                } else {
                    sName = userInfo.getName();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            sName = recallNotificationMessage.getOperatorId();
        }
        return sName;
    }
}
