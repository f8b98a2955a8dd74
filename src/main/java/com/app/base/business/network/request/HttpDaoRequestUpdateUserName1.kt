/*
 * Singleton usable as a (UserInfoEntity?) -> Unit function; invoke ignores the entity argument,
 * including null.
 */
package com.app.base.business.network.request

import com.app.base.business.network.entity.dao.UserInfoEntity

object HttpDaoRequestUpdateUserName1 : Function1<UserInfoEntity?, Unit> {
	override fun invoke(entity: UserInfoEntity?) {}
}
