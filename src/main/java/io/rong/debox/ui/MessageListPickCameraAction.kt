/*
 * When invoked, stores the picked media list on the activity and sends each item to the activity's
 * current target id and conversation type, then empties the list.
 */
package io.rong.debox.ui

import com.luck.picture.lib.entity.LocalMedia
import io.rong.debox.RongSendMessageManager

class MessageListPickCameraAction(private val activity: MessageListActivity, private val list: ArrayList<LocalMedia>) : () -> Unit {
    override fun invoke() {
        activity.mPhotoList = list
        for (s: LocalMedia in activity.mPhotoList) {
            RongSendMessageManager.get()
                .sendLocalMedia(activity.mTargetId, activity.mConversationType, s)
        }
        // mPhotoList now refers to the same list object that was passed in, so clearing it also
        // empties the caller's list.
        activity.mPhotoList.clear()
    }
}
