/*
 * Error callback that ignores the code and message and only hides the progress indicator.
 */
package io.rong.debox.ui

internal class ChatViewStatusErrorAction(private val activity: MessageListActivity) : Function2<Int, String, Unit> {
    override fun invoke(code: Int, msg: String) {
        activity.dismissProgress()
    }
}
