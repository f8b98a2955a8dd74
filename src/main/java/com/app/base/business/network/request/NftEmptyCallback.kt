/*
 * Shared no-op callback taking no arguments; invoking it does nothing.
 */
package com.app.base.business.network.request

object NftEmptyCallback : Function0<Unit> {

    override fun invoke() {
    }

}
