package io.rong.debox.livebus

/**
 * 修改群信息状态：全员禁言
 */
open class GroupUpdateStateEvent(var isMuteAll: Int, var targetId: String)
