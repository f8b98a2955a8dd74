package io.rong.debox.livebus

/**
 * 会话信息状态
 */
open class RefreshSessionInfoEvent(var targetId:String)
