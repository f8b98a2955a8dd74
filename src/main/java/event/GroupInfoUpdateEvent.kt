package event

import com.app.base.business.network.entity.dao.GroupInfo

/**
 * The group info was updated.
 */
class GroupInfoUpdateEvent(val groupInfo: GroupInfo)
