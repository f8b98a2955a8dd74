/*
 * An error callback taking an Int code and a message, ignoring both.
 */
package com.app.base.business.network.request

private object UserFollowListOnError: ((Int, String) -> Unit) {
    override fun invoke(code: Int, message: String) {

    }
}
