package io.rong.debox.livebus

import io.rong.debox.message.LuckyBoxMessage
import io.rong.imkit.model.UiMessage

/**
 * 开启游戏宝箱
 */
open class LuckyBoxOpenEvent(
    var targetId: String,
    var luckyBoxMessage: LuckyBoxMessage,
    var uiMessage: UiMessage
)
