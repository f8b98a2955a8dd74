/*
 * Routes a group selection to one of three outcomes: the group's home page, its chat, or a join
 * confirmation whose successful join then opens the chat.
 */
package helper

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.app.base.business.network.request.HttpDaoRequest
import com.app.business.base.module.dialog.JoinGroupDialogFragment
import event.GroupSelectEvent
import io.rong.imlib.model.Conversation
import router.UserRouter
import session.SessionHolder

/**
 * Opens the group a GroupSelectEvent names. A group picked from a list opens on its home page, or on its
 * chat when the event's group info says the user is in it (a token's page); the screens that created it
 * or ask to join it (isRefresh) open its chat, joining it first, after the user confirms, when the group
 * info says the user is not in it yet.
 */
object GroupOpenHelper {

    fun open(activity: FragmentActivity, event: GroupSelectEvent) {
        val info = event.groupInfo
        // Only is_join 1 counts as joined, and a null info counts as not joined here, so a plain
        // list pick with no group info opens the home page.
        if (!event.isRefresh && info?.is_join != 1) {
            UserRouter.openGroup(event.groupId, event.shareCode)
            return
        }
        val title = info?.groupName.orEmpty()
        // Reached with isRefresh set or is_join 1; a null info at this point has no membership to
        // check, so the chat opens directly.
        if (info == null || info.is_join == 1) {
            UserRouter.openChat(event.groupId, title, Conversation.ConversationType.GROUP)
            return
        }
        JoinGroupDialogFragment.show(activity, info) {
            // With no signed-in wallet the confirmation is dropped without any message; the chat
            // opens only from joinDao's success callback.
            val wallet = SessionHolder.get().currentWallet ?: return@show
            HttpDaoRequest.joinDao(activity.lifecycleScope, event.groupId, wallet.chain, wallet.address, event.shareCode, {
                UserRouter.openChat(event.groupId, title, Conversation.ConversationType.GROUP)
            })
        }
    }
}
