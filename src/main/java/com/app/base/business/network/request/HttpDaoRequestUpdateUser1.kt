/*
 * Singleton usable as a (UserInfoEntity?) -> Unit function; invoke ignores the entity, including
 * null.
 */
package com.app.base.business.network.request

import com.app.base.business.network.entity.dao.UserInfoEntity

object HttpDaoRequestUpdateUser1 : Function1<UserInfoEntity?, Unit> {
	override fun invoke(entity: UserInfoEntity?) {}
}
