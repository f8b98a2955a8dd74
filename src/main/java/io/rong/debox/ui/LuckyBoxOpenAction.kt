/*
 * Handles lucky box details fetched for a tapped box message. It copies the box id from the
 * message and marks the message opened when the box is expired, taken or collected. It then opens
 * the box page directly or shows the open dialog, whose result updates the message state.
 */
package io.rong.debox.ui

import com.app.base.business.network.entity.luckybox.LuckyBoxInfo
import com.app.business.base.module.enums.LuckyBoxOpenStateEnum
import io.rong.debox.RongSendMessageManager
import io.rong.debox.livebus.LuckyBoxOpenEvent
import io.rong.debox.ui.redpack.LuckyBoxDialogFragment
import router.UserRouter
import user.UserManager

internal class LuckyBoxOpenAction(private val event: LuckyBoxOpenEvent, private val activity: MessageListActivity) : Function1<LuckyBoxInfo?, Unit> {
    override fun invoke(info: LuckyBoxInfo?) {
        // A null info is ignored entirely.
        if (info != null) {
            info.id = event.luckyBoxMessage.boxId
        }
        if (info != null) {
            if (info.is_expire || info.is_rob || info.is_collar) {
                RongSendMessageManager.get().setExpansion(LuckyBoxOpenStateEnum.OPEN_END, event.uiMessage)
            }

            // When is_rob is set, the dialog is skipped.
            if (info.is_rob) {
                UserRouter.openLuckyBox(info.id)
            } else {
                LuckyBoxDialogFragment.show(activity.topActivity(), info) { ok: Boolean, status: LuckyBoxOpenStateEnum ->
                    RongSendMessageManager.get().setExpansion(status, event.uiMessage)
                    // On success, a receive message goes to the box sender in the same
                    // conversation.
                    if (ok) {
                        RongSendMessageManager.get().sendLuckyBoxReceiveMessage(event.uiMessage.message.conversationType,
                            event.uiMessage.targetId, UserManager.getUserId(), event.luckyBoxMessage.userId, info.id)
                    }
                    if (!ok) {
                        // On failure, the box page opens 100 ms later on the activity handler.
                        activity.handler.postDelayed({
                            UserRouter.openLuckyBox(
                                info.id
                            )
                        }, 100)
                    }
                }
            }
        }
    }
}
