/*
 * A function object that accepts a nullable DaoNotice; invoke ignores the argument, including
 * null.
 */
package com.app.base.business.network.request

import com.app.base.business.network.entity.dao.DaoNotice

object MessageNoticeDaoSink : (DaoNotice?) -> Unit {
    override fun invoke(notice: DaoNotice?) {
    }
}
