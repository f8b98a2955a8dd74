package event

import com.app.base.business.network.entity.dao.GroupInfo

/**
 * The group info was edited.
 */
class GroupInfoChangedEvent(val groupInfo: GroupInfo)
