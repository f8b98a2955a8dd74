/*
 * Error callback for the user search that receives an integer code and a message, and ignores
 * both.
 */
package com.app.base.business.network.request

private object SearchUserOnError : Function2<Int, String, Unit> {
    override fun invoke(code: Int, message: String) {
    }
}
