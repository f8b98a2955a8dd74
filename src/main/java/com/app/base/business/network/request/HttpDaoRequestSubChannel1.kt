/*
 * Singleton callback that takes a nullable list of DaoSubChannel and ignores it, whether the list
 * is null or not.
 */
package com.app.base.business.network.request

import com.app.base.business.network.entity.dao.DaoSubChannel

object HttpDaoRequestSubChannel1: Function1<List<DaoSubChannel>?, Unit> {
    override fun invoke(p1: List<DaoSubChannel>?) {
    }

}
