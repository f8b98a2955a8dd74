/*
 * Success callback for the user-level query; it accepts a UserLevel or null and does nothing with
 * it.
 */
package com.app.base.business.network.request

import com.app.base.business.network.entity.dao.UserLevel

private object QueryUserLevelOnSuccess : Function1<UserLevel?, Unit> {
    override fun invoke(result: UserLevel?) {
    }
}
