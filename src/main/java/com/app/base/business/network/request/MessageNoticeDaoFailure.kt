/*
 * A function object that takes an Int code and a String message; invoke ignores both.
 */
package com.app.base.business.network.request

object MessageNoticeDaoFailure : (Int, String) -> Unit {
    override fun invoke(code: Int, message: String) {
    }
}
