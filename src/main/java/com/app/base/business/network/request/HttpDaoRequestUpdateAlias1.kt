/*
 * Singleton usable as an (Any?) -> Unit function; invoke ignores its result argument, including
 * null.
 */
package com.app.base.business.network.request

object HttpDaoRequestUpdateAlias1 : Function1<Any?, Unit> {
    override fun invoke(result: Any?) {}
}
