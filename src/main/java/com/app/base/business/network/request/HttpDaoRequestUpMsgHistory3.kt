/*
 * Singleton usable as a () -> Unit function; calling invoke has no effect.
 */
package com.app.base.business.network.request

object HttpDaoRequestUpMsgHistory3 : Function0<Unit> {
    override fun invoke() {}
}
