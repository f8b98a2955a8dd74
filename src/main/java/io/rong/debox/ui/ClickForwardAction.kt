/*
 * Starts forwarding the messages selected in the chat. It collects each selected message and its
 * id, and lets ForwardManager filter the messages for the chosen mode. If anything remains, it
 * opens the forward target picker with request code 105.
 */
package io.rong.debox.ui

import io.rong.imkit.feature.forward.ForwardClickActions
import io.rong.imkit.feature.forward.ForwardManager
import io.rong.imlib.model.Message

internal class ClickForwardAction(private val activity: MessageListActivity) : Function1<Int, Unit> {
    override fun invoke(selectType: Int) {
        val msg = ArrayList<Message>()
        val mids = ArrayList<Int>()
        // Throws if the view model is not yet set.
        val messageViewModel = activity.mMessageViewModel!!
        for (item in messageViewModel.getSelectedUiMessages()) {
            val message = item.message
            msg.add(message)
            mids.add(item.message.messageId)
        }
        val list = ForwardManager.filterMessagesList(activity.fragment.context, msg, selectType)
        // If nothing is forwardable after filtering, the picker is not opened.
        if (list.isEmpty()) {
            return
        }
        val forwardType: ForwardClickActions.ForwardType
        forwardType = if (selectType == 0) ForwardClickActions.ForwardType.SINGLE else ForwardClickActions.ForwardType.MULTI
        // The picker receives the ids of every selected message, not only the filtered ones.
        ForwardConversationListActivity.start(activity.mActivity, mids, forwardType, 105)
    }
}
