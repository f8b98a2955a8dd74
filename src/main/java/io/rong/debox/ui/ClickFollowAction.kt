/*
 * On follow, hides the follow bar and reloads HTTP info, ignoring the argument.
 */
package io.rong.debox.ui

internal class ClickFollowAction(private val activity: MessageListActivity) : Function1<Any?, Unit> {
    override fun invoke(info: Any?) {
        activity.showFollowLayout(false, 0)
        activity.loadHttpInfo()
    }
}
