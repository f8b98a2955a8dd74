/*
 * Takes an Int code and a String message; invoke ignores both and returns Unit.
 */
package com.app.base.business.network.request

object MuteUserFailure : (Int, String) -> Unit {
    override fun invoke(code: Int, message: String) {
    }
}
