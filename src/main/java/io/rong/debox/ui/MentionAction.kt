/*
 * Opens the group member picker for an @mention. It hides the soft keyboard, then waits 300 ms
 * under a handler tag before showing GroupMembersDialogFragment. Closing the dialog restores the
 * input state, and picking a member inserts the mention into the input view.
 */
package io.rong.debox.ui

import com.blankj.utilcode.util.KeyboardUtils
import io.rong.debox.ui.dialog.GroupMembersDialogFragment
import io.rong.imkit.feature.mention.RongMentionManager
import io.rong.imlib.model.UserInfo
import launcher.AppLauncher

internal class MentionAction(private val activity: MessageListActivity) : Function0<Unit> {
    override fun invoke() {
        val inputView = activity.mChatInputView?.getInputView()
        if (inputView != null) {
            KeyboardUtils.hideSoftInput(inputView)
        }
        AppLauncher.of(activity.getHandlerTag("handler_tag_mention_dialog")).delay(
            300L
        ).task {
            // Admins always count as owner; anyone else counts only with a session of type 1.
            val isGroupOwner =
                if (!activity.isAdmin) (activity.session != null && activity.session!!.type == 1) else true
            // A missing user level passes 0 as robot_chat, and the input view is read again when a
            // member is picked.
            GroupMembersDialogFragment.show(
                activity.topActivity(),
                activity.mTargetId,
                isGroupOwner,
                if (activity.mUserLevel != null) activity.mUserLevel!!.robot_chat else 0,
                { activity.mChatInputView?.showInputState() },
                { info: UserInfo ->
                    RongMentionManager.getInstance().mentionMember(
                        info,
                        activity.mChatInputView?.getInputView()
                    )
                })
        }.start()
    }
}
