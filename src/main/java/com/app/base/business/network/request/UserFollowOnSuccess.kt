/*
 * A success callback accepting any value, null included, and ignoring it.
 */
package com.app.base.business.network.request

private object UserFollowOnSuccess : ((Any?) -> Unit) {
    override fun invoke(data: Any?) {

    }
}
