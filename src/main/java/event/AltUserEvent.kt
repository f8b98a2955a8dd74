package event

import com.app.base.business.network.entity.dao.DaoMembers

/**
 * A group member was picked to be mentioned.
 */
class AltUserEvent(val user: DaoMembers)
