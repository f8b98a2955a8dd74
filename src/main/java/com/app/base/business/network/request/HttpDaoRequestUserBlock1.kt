/*
 * Singleton usable as an (Any?) -> Unit function; invoke takes its result argument and returns
 * without using it.
 */
package com.app.base.business.network.request

object HttpDaoRequestUserBlock1 : Function1<Any?, Unit> {
	override fun invoke(result: Any?) {
	}
}
