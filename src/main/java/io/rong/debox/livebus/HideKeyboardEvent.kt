package io.rong.debox.livebus

/**
 * 隐藏键盘检查状态
 */
open class HideKeyboardEvent(var targetId: String)
