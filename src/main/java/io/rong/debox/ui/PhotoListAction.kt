/*
 * Sends picked photos. It replaces the activity's photo list with the non-null picks, sends each
 * one as local media to the current conversation, then empties the list.
 */
package io.rong.debox.ui

import com.luck.picture.lib.entity.LocalMedia
import io.rong.debox.RongSendMessageManager

internal class PhotoListAction(private val activity: MessageListActivity) : Function1<ArrayList<LocalMedia?>?, Unit> {
    override fun invoke(array: ArrayList<LocalMedia?>?) {
        // On a null array, the existing list is sent as it stands.
        if (array != null) {
            activity.mPhotoList = array.filterNotNull().toMutableList()
        }
        for (i in activity.mPhotoList) {
            RongSendMessageManager.get().sendLocalMedia(
                activity.mTargetId, activity.mConversationType, i
            )
        }
        activity.mPhotoList.clear()
    }
}
