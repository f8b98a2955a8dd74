package event

import com.app.base.business.network.entity.dao.GroupInfo

/**
 * New group info.
 */
class GroupInfoEvent(val groupInfo: GroupInfo)
