package event

import com.app.base.business.network.entity.dao.UserInfoEntity

/**
 * New user info.
 */
class UserInfoEvent(val userInfo: UserInfoEntity?)
