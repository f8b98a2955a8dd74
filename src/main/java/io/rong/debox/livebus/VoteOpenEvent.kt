package io.rong.debox.livebus

import io.rong.debox.message.VoteMessage
import io.rong.imkit.model.UiMessage

/**
 * 开启投票
 */
open class VoteOpenEvent(var voteMessage: VoteMessage, var uiMessage: UiMessage)
