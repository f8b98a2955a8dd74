/*
 * Singleton function object of type (Int, String) -> Unit; invoking it ignores both the code and
 * the text.
 */
package com.app.base.business.network.request

object GetDAppTypeListOnError : (Int, String) -> Unit {
    override fun invoke(code: Int, text: String) {

    }
}
