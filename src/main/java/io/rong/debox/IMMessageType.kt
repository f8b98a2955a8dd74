/*
 * Holds the string type names, all sharing the RCD: prefix, for the app's custom group-chat
 * messages; the comment above each constant says which message it tags. As const vals they are
 * compile-time constants, so they can appear in annotations and in when branches.
 */
package io.rong.debox

object IMMessageType {
    //群聊-带图片链接自定义消息
    const val MESSAGE_LINK = "RCD:Link";

    //群聊-分享群聊
    const val MESSAGE_SHARE_GROUP = "RCD:ShareGroup";

    //群聊-分享朋友圈
    const val MESSAGE_SHARE_MOMENT = "RCD:ShareMoment";

    //群聊-加入群聊
    const val MESSAGE_JOIN_GROUP_NOTICE = "RCD:JoinGroupNotice";

    //群聊-投票
    const val MESSAGE_VOTE = "RCD:VoteMessage";

    //群聊-纯文本消息
    const val MESSAGE_ALT_TEXT = "RCD:AltText";

    //群聊-群头像、群名称、群公告、群主修改变更通知
    const val GROUP_INFO_UPDATE_MESSAGE = "RCD:GroupInfoUpdate";

    //群聊-群公告
    const val GROUP_NOTICE_MESSAGE = "RCD:GroupNoticeMessage";

    //群聊-发红包
    const val GROUP_LUCKY_BOX = "RCD:LuckyBox";

    //群聊-收红包
    const val GROUP_LUCKY_BOX_RECEIVE = "RCD:LuckyBoxReceive";

    //群聊-表情包gif
    const val GROUP_EMOJI_GIF = "RCD:EmojiGif";

    //群聊-抽奖
    const val MESSAGE_LUCKY_DRAW = "RCD:LuckyDraw";
}
