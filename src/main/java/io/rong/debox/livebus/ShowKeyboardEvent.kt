package io.rong.debox.livebus

/**
 * 显示键盘检查状态
 */
open class ShowKeyboardEvent(
    var targetId: String
)
