/*
 * Singleton no-argument function object of type () -> Unit; invoking it does nothing and returns.
 */
package com.app.base.business.network.request

object BlockListOnFinally : () -> Unit {
    override fun invoke() {
    }
}
