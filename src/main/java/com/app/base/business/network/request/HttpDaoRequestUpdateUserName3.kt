/*
 * Singleton usable as a () -> Unit function; calling invoke has no effect.
 */
package com.app.base.business.network.request

object HttpDaoRequestUpdateUserName3 : Function0<Unit> {
    override fun invoke() {}
}
