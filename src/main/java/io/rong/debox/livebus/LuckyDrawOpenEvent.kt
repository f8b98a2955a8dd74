package io.rong.debox.livebus

import io.rong.debox.message.LuckyDrawMessage
import io.rong.imkit.model.UiMessage

/**
 * 开启抽奖
 */
open class LuckyDrawOpenEvent(
    var luckyMessage: LuckyDrawMessage,
    var uiMessage: UiMessage
)
