/*
 * Singleton callback for an integer code and message; its body ignores both.
 */
package com.app.base.business.network.request

object UserUnBlockOnError : (Int, String) -> Unit {

    override operator fun invoke(code: Int, errorMessage: String) {

    }
}
