package event

import com.app.base.business.network.entity.dao.UserInfoEntity

/**
 * The user info after an edit.
 */
class UserInfoChangedEvent(val result: UserInfoEntity)
