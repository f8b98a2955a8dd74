/*
 * Singleton usable as an (Int, String) -> Unit function; invoke accepts errCode and errMsg and
 * ignores both.
 */
package com.app.base.business.network.request

object HttpDaoRequestUpMsgHistory2 : Function2<Int, String, Unit> {
    override fun invoke(errCode: Int, errMsg: String) {}
}
