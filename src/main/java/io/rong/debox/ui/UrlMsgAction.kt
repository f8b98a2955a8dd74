/*
 * Shows the URL message layout with the editable's text; a null editable shows "null".
 */
package io.rong.debox.ui

import android.text.Editable

internal class UrlMsgAction(private val activity: MessageListActivity, private val editable: Editable?) : Function0<Unit> {
    override fun invoke() {
        activity.fragment.showUrlMsgLayout(editable.toString())
    }
}
