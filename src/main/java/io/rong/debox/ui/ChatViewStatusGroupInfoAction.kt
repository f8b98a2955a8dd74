/*
 * Handles group details loaded for the open chat. It hands them to GroupShareUtils, whose
 * completion hides the progress indicator. It then refreshes RongIM's group info cache and saves
 * the group through GroupInfoManager under the activity's target id.
 */
package io.rong.debox.ui

import android.net.Uri
import contact.GroupInfoManager
import com.app.base.business.network.entity.dao.GroupInfo
import io.rong.GroupShareUtils
import io.rong.imkit.RongIM
import io.rong.imlib.model.Group

internal class ChatViewStatusGroupInfoAction(private val activity: MessageListActivity) : Function1<GroupInfo?, Unit> {
    override fun invoke(groupInfo: GroupInfo?) {
        GroupShareUtils.share(activity.mActivity, activity.mTargetId, groupInfo) {
            activity.dismissProgress()
        }
        // Null fields pass through as null, and the icon is parsed into a Uri only when it is
        // present.
        val targetGroup = Group(
            groupInfo?.groupId,
            groupInfo?.groupName,
            groupInfo?.groupIcon?.let { Uri.parse(it) }
        )
        RongIM.getInstance().refreshGroupInfoCache(targetGroup)
        // A null groupInfo still saves, because toString on a null name or icon gives the text
        // "null" instead of failing.
        GroupInfoManager.get().saveGroup(
            activity.mTargetId,
            groupInfo?.groupName.toString(),
            groupInfo?.groupIcon.toString(),
            groupInfo?.ticket_switch,
            groupInfo?.free_way_to_join,
            groupInfo?.member
        )
    }
}
