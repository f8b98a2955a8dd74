/*
 * Takes an Int code and a String message; invoke discards both with no effect.
 */
package com.app.base.business.network.request

object MuteRemoveUserFailure : (Int, String) -> Unit {
    override fun invoke(code: Int, message: String) {
    }
}
