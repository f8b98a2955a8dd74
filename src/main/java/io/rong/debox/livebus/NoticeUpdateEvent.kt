package io.rong.debox.livebus

/**
 * 公告更新
 */
open class NoticeUpdateEvent(
    var targetId: String,
    var notice: String,
    var noticeVersion: String
)
