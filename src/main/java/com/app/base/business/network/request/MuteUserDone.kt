/*
 * A no-argument function object; invoking it performs no action and returns Unit.
 */
package com.app.base.business.network.request

object MuteUserDone : () -> Unit {
    override fun invoke() {
    }
}
