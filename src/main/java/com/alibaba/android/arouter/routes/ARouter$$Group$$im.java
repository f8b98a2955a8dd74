/*
 * Registers twenty-four im routes, all activities, in the caller's route table, keyed by path and
 * grouped under im. Each entry names the destination class, the lower-cased path, the group and,
 * for most routes, a map of the values the screen reads, keyed by the exact name the screen uses.
 * Because every entry is a plain put into the shared map, loading this group never removes routes
 * from other groups, but any key that is repeated ends with whichever value was written last.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import io.rong.debox.ui.MessageListActivity;
import io.rong.debox.ui.SearchAllActivity;
import io.rong.debox.ui.SearchMessageActivity;
import io.rong.debox.ui.SearchUserAllActivity;
import io.rong.debox.ui.SearchUserAndMsgActivity;
import io.rong.debox.ui.emoji.EmojiGIFPreviewActivity;
import io.rong.debox.ui.emoji.EmojiGifActivity;
import io.rong.debox.ui.redpack.LuckyBoxReceiveActivity;
import io.rong.debox.ui.redpack.LuckyBoxRecordActivity;
import io.rong.debox.ui.redpack.LuckyBoxSendActivity;
import io.rong.debox.ui.setting.GroupDaoInfoActivity;
import io.rong.debox.ui.setting.GroupDaoNoticeActivity;
import io.rong.debox.ui.setting.GroupInfoEditActivity;
import io.rong.debox.ui.setting.GroupJoinTypeActivity;
import io.rong.debox.ui.setting.GroupMembersActivity;
import io.rong.debox.ui.setting.GroupSettingActivity;
import io.rong.debox.ui.setting.MessageSearchActivity;
import io.rong.debox.ui.solitaire.SolitaireActivity;
import io.rong.debox.ui.ticket.TicketDetailsActivity;
import io.rong.debox.ui.ticket.TicketListActivity;
import io.rong.debox.ui.ticket.TicketPushActivity;
import io.rong.debox.ui.user.MuteSettingActivity;
import io.rong.debox.ui.user.UserCenterActivity;
import io.rong.debox.ui.user.UserInfoActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$im implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // A parameter name here must match the name the destination reads. Renaming a field on a
    // screen therefore means renaming its key in this map as well.
    atlas.put("/im/EmojiGIFPreviewActivity", RouteMeta.build(RouteType.ACTIVITY, EmojiGIFPreviewActivity.class, "/im/emojigifpreviewactivity", "im", new HashMap<String, Integer>() {{put("path", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/im/EmojiGifActivity", RouteMeta.build(RouteType.ACTIVITY, EmojiGifActivity.class, "/im/emojigifactivity", "im", null, -1, Integer.MIN_VALUE));
    atlas.put("/im/GroupDaoInfoActivity", RouteMeta.build(RouteType.ACTIVITY, GroupDaoInfoActivity.class, "/im/groupdaoinfoactivity", "im", new HashMap<String, Integer>() {{put("shareCode", 8); put("targetId", 8); }}, -1, Integer.MIN_VALUE));
    // GroupDaoNoticeActivity has the longest parameter list in this group. Two of its keys,
    // isManager and isNote, use code 0, while its three text-like names use 8.
    atlas.put("/im/GroupDaoNoticeActivity", RouteMeta.build(RouteType.ACTIVITY, GroupDaoNoticeActivity.class, "/im/groupdaonoticeactivity", "im", new HashMap<String, Integer>() {{put("mSessionTypeStr", 8); put("isManager", 0); put("isNote", 0); put("content", 8); put("mTargetId", 8); }}, -1, Integer.MIN_VALUE));
    // The path key reads GroupDaoSettingActivity while the registered class is
    // GroupSettingActivity, and the lower-cased path is derived from the key rather than the class
    // name. Callers must open this screen with the key as written.
    atlas.put("/im/GroupDaoSettingActivity", RouteMeta.build(RouteType.ACTIVITY, GroupSettingActivity.class, "/im/groupdaosettingactivity", "im", new HashMap<String, Integer>() {{put("mTargetId", 8); }}, -1, Integer.MIN_VALUE));
    // mGroupInfo carries code 9 on both routes that take it, here and in GroupJoinTypeActivity.
    atlas.put("/im/GroupInfoEditActivity", RouteMeta.build(RouteType.ACTIVITY, GroupInfoEditActivity.class, "/im/groupinfoeditactivity", "im", new HashMap<String, Integer>() {{put("mGroupInfo", 9); }}, -1, Integer.MIN_VALUE));
    atlas.put("/im/GroupJoinTypeActivity", RouteMeta.build(RouteType.ACTIVITY, GroupJoinTypeActivity.class, "/im/groupjointypeactivity", "im", new HashMap<String, Integer>() {{put("mGroupInfo", 9); put("mTargetId", 8); }}, -1, Integer.MIN_VALUE));
    // The key type carries code 9 here, while routes in the feature and main groups give their own
    // type key code 3. A shared name therefore does not imply a shared code across routes.
    atlas.put("/im/GroupMembersActivity", RouteMeta.build(RouteType.ACTIVITY, GroupMembersActivity.class, "/im/groupmembersactivity", "im", new HashMap<String, Integer>() {{put("targetId", 8); put("type", 9); put("isFounder", 0); }}, -1, Integer.MIN_VALUE));
    atlas.put("/im/LuckyBoxReceiveActivity", RouteMeta.build(RouteType.ACTIVITY, LuckyBoxReceiveActivity.class, "/im/luckyboxreceiveactivity", "im", new HashMap<String, Integer>() {{put("id", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/im/LuckyBoxRecordActivity", RouteMeta.build(RouteType.ACTIVITY, LuckyBoxRecordActivity.class, "/im/luckyboxrecordactivity", "im", null, -1, Integer.MIN_VALUE));
    atlas.put("/im/LuckyBoxSendActivity", RouteMeta.build(RouteType.ACTIVITY, LuckyBoxSendActivity.class, "/im/luckyboxsendactivity", "im", new HashMap<String, Integer>() {{put("mSessionTypeStr", 8); put("mTargetId", 8); }}, -1, Integer.MIN_VALUE));
    // indexTime is the only parameter in these groups with code 4. A change to how this screen
    // reads that value must be matched by a change to the code here.
    atlas.put("/im/MessageListActivity", RouteMeta.build(RouteType.ACTIVITY, MessageListActivity.class, "/im/messagelistactivity", "im", new HashMap<String, Integer>() {{put("indexTime", 4); put("mSessionTypeStr", 8); put("title", 8); put("mTargetId", 8); }}, -1, Integer.MIN_VALUE));
    // Keys such as mSessionTypeStr and mTargetId keep their m prefix because the key must equal
    // the name the destination reads.
    atlas.put("/im/MessageSearchActivity", RouteMeta.build(RouteType.ACTIVITY, MessageSearchActivity.class, "/im/messagesearchactivity", "im", new HashMap<String, Integer>() {{put("mSessionTypeStr", 8); put("name", 8); put("avatar", 8); put("content", 8); put("mTargetId", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/im/MuteSettingActivity", RouteMeta.build(RouteType.ACTIVITY, MuteSettingActivity.class, "/im/mutesettingactivity", "im", new HashMap<String, Integer>() {{put("targetId", 8); put("userId", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/im/SearchAllActivity", RouteMeta.build(RouteType.ACTIVITY, SearchAllActivity.class, "/im/searchallactivity", "im", null, -1, Integer.MIN_VALUE));
    atlas.put("/im/SearchMessageActivity", RouteMeta.build(RouteType.ACTIVITY, SearchMessageActivity.class, "/im/searchmessageactivity", "im", new HashMap<String, Integer>() {{put("content", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/im/SearchUserAllActivity", RouteMeta.build(RouteType.ACTIVITY, SearchUserAllActivity.class, "/im/searchuserallactivity", "im", new HashMap<String, Integer>() {{put("content", 8); }}, -1, Integer.MIN_VALUE));
    // SearchUserAndMsgActivity, SearchAllActivity and LuckyBoxRecordActivity pass null, so no
    // parameter names are declared for them.
    atlas.put("/im/SearchUserAndMsgActivity", RouteMeta.build(RouteType.ACTIVITY, SearchUserAndMsgActivity.class, "/im/searchuserandmsgactivity", "im", null, -1, Integer.MIN_VALUE));
    atlas.put("/im/SolitaireActivity", RouteMeta.build(RouteType.ACTIVITY, SolitaireActivity.class, "/im/solitaireactivity", "im", new HashMap<String, Integer>() {{put("id", 8); put("mTargetId", 8); }}, -1, Integer.MIN_VALUE));
    // TicketDetailsActivity mixes a code-0 flag, isAdmin, with two code-8 identifiers. The same
    // three-way split recurs in TicketListActivity with isManager.
    atlas.put("/im/TicketDetailsActivity", RouteMeta.build(RouteType.ACTIVITY, TicketDetailsActivity.class, "/im/ticketdetailsactivity", "im", new HashMap<String, Integer>() {{put("id", 8); put("isAdmin", 0); put("mTargetId", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/im/TicketListActivity", RouteMeta.build(RouteType.ACTIVITY, TicketListActivity.class, "/im/ticketlistactivity", "im", new HashMap<String, Integer>() {{put("isManager", 0); put("mTargetId", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/im/TicketPushActivity", RouteMeta.build(RouteType.ACTIVITY, TicketPushActivity.class, "/im/ticketpushactivity", "im", new HashMap<String, Integer>() {{put("mTargetId", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/im/UserCenterActivity", RouteMeta.build(RouteType.ACTIVITY, UserCenterActivity.class, "/im/usercenteractivity", "im", new HashMap<String, Integer>() {{put("targetId", 8); put("index", 3); put("userId", 8); }}, -1, Integer.MIN_VALUE));
    // UserInfoActivity declares both targetId and userId, unlike MuteSettingActivity and
    // UserCenterActivity, which pair the same two names with different companions.
    atlas.put("/im/UserInfoActivity", RouteMeta.build(RouteType.ACTIVITY, UserInfoActivity.class, "/im/userinfoactivity", "im", new HashMap<String, Integer>() {{put("targetId", 8); put("mSessionTypeStr", 8); put("title", 8); put("userId", 8); }}, -1, Integer.MIN_VALUE));
  }
}
