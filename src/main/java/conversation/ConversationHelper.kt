/*
 * Deletes a left group's conversation from the local IM store through the shared IMCenter, first
 * clearing its messages and then removing the conversation.
 */
package conversation

import io.rong.imkit.IMCenter
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation

/**
 * Local IM conversation housekeeping.
 */
class ConversationHelper private constructor() {

    companion object {
        private val instance = ConversationHelper()

        @JvmStatic
        fun get(): ConversationHelper = instance
    }

    /** Deletes a group conversation the user has left: its local messages, then the conversation itself. */
    fun removeConversation(targetId: String) {
        val type = Conversation.ConversationType.GROUP
        // removeConversation runs from both callbacks, so the conversation is removed even when
        // clearing its messages fails; the outcome of the removal is not reported.
        IMCenter.getInstance().cleanHistoryMessages(type, targetId, 0, false, object : RongIMClient.OperationCallback() {
            override fun onSuccess() {
                IMCenter.getInstance().removeConversation(type, targetId, null)
            }

            override fun onError(e: RongIMClient.ErrorCode) {
                IMCenter.getInstance().removeConversation(type, targetId, null)
            }
        })
    }
}
