/*
 * A no-argument function object whose invoke does nothing and returns Unit.
 */
package com.app.base.business.network.request

object MuteRemoveUserDone : () -> Unit {
    override fun invoke() {
    }
}
