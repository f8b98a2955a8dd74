/*
 * Success callback for the user search; it accepts a list of DaoMembers or null and does nothing
 * with it.
 */
package com.app.base.business.network.request

import com.app.base.business.network.entity.dao.DaoMembers

private object SearchUserOnSuccess : Function1<List<DaoMembers>?, Unit> {
    override fun invoke(result: List<DaoMembers>?) {
    }
}
