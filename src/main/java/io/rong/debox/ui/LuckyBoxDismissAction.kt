/*
 * Dismiss callback for the lucky box flow; it only hides the progress indicator.
 */
package io.rong.debox.ui

internal class LuckyBoxDismissAction(private val activity: MessageListActivity) : Function0<Unit> {
    override fun invoke() {
        activity.dismissProgress()
    }
}
