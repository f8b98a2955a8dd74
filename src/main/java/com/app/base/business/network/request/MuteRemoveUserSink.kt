/*
 * A function object that accepts any nullable value; invoke ignores it and returns.
 */
package com.app.base.business.network.request

object MuteRemoveUserSink : (Any?) -> Unit {
    override fun invoke(result: Any?) {
    }
}
