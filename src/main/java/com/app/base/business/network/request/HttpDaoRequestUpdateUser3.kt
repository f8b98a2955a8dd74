/*
 * Singleton usable as a () -> Unit function whose invoke does nothing.
 */
package com.app.base.business.network.request

object HttpDaoRequestUpdateUser3 : Function0<Unit>{
    override fun invoke() {}
}
