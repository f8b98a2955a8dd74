/*
 * Accepts an Int code and a String message; invoke ignores both and returns.
 */
package com.app.base.business.network.request

object MineDaoListFailure : (Int, String) -> Unit {
    override fun invoke(code: Int, message: String) {
    }
}
