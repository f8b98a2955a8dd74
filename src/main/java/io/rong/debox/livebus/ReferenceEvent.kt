package io.rong.debox.livebus

import io.rong.imkit.model.UiMessage

/**
 * 引用
 */
open class ReferenceEvent(
    var targetId: String,
    var show: Boolean,
    var message: UiMessage?
)
