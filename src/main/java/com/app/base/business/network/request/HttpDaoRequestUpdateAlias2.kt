/*
 * Singleton usable as an (Int, String) -> Unit function; invoke ignores both errCode and errMsg.
 */
package com.app.base.business.network.request

object HttpDaoRequestUpdateAlias2 : Function2<Int, String, Unit> {
    override fun invoke(errCode: Int, errMsg: String) {}
}
