/*
 * Success callback for the user query; it accepts a UserInfoEntity or null and does nothing with
 * it.
 */
package com.app.base.business.network.request

import com.app.base.business.network.entity.dao.UserInfoEntity

private object QueryUserOnSuccess : Function1<UserInfoEntity?, Unit> {
    override fun invoke(result: UserInfoEntity?) {
    }
}
