/*
 * Singleton function object that takes a nullable DaoShareCode; its invoke leaves it unused.
 */
package com.app.base.business.network.request

import com.app.base.business.network.entity.dao.DaoShareCode

object DaoShareCode1 :  (DaoShareCode?) -> Unit{
    override fun invoke(data: DaoShareCode?) {
    }
}
