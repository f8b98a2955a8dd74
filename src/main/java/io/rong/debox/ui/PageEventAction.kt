/*
 * Restores the input bar state carried by an input bar page event.
 */
package io.rong.debox.ui

import io.rong.imkit.event.uievent.InputBarEvent
import io.rong.imkit.event.uievent.PageEvent

internal class PageEventAction(private val activity: MessageListActivity, private val pageEvent: PageEvent) : Function0<Unit> {
    override fun invoke() {
        // The cast throws if the page event is not an InputBarEvent.
        activity.mChatInputView?.showInputState((pageEvent as InputBarEvent).mExtra)
    }
}
