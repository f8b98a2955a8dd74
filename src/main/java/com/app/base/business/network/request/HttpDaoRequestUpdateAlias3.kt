/*
 * Singleton usable as a () -> Unit function whose invoke does nothing.
 */
package com.app.base.business.network.request

object HttpDaoRequestUpdateAlias3 : Function0<Unit> {
    override fun invoke() {}
}
