/*
 * Event object that opens a group, with two shorter constructors filling the fields they omit.
 */
package event

import com.app.base.business.network.entity.dao.GroupInfo

/**
 * Opens a group; isRefresh is set by the screens that created or joined it, shareCode when joined by invite.
 */
class GroupSelectEvent(
    val isRefresh: Boolean,
    val groupId: String,
    val shareCode: String,
    val groupInfo: GroupInfo?
) {
    /**
     * Both shorter forms leave shareCode empty, and this one also sets isRefresh to false, so an
     * empty shareCode marks an opening that came without an invite.
     */
    constructor(groupId: String, groupInfo: GroupInfo?) : this(false, groupId, "", groupInfo)

    constructor(isRefresh: Boolean, groupId: String, groupInfo: GroupInfo?) : this(isRefresh, groupId, "", groupInfo)
}
