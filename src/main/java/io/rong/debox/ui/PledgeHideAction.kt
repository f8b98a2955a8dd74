/*
 * When invoked, animates the activity's pledge layout with animBtmToTop(8), then posts a
 * ChatTaskEvent carrying the current target id on LiveEventBus.
 */
package io.rong.debox.ui

import com.app.common.utils.animBtmToTop
import com.jeremyliao.liveeventbus.LiveEventBus
import event.ChatTaskEvent

class PledgeHideAction(private val activity: MessageListActivity) : () -> Unit {
    override fun invoke() {
        activity.binding.pledgeLayout.animBtmToTop(8);
        // The channel key is the event class's simple name, so subscribers must observe under that
        // same key and type.
        LiveEventBus.get(ChatTaskEvent::class.simpleName.toString(), ChatTaskEvent::class.java)
            .post(ChatTaskEvent(activity.mTargetId));
    }
}
