package io.rong.debox.livebus

/**
 * 刷新关注状态
 */
open class FollowStateEvent(var targetId: String)
