/*
 * A function object that accepts any nullable value; its invoke body is empty.
 */
package com.app.base.business.network.request

object MuteUserSink : (Any?) -> Unit {
    override fun invoke(result: Any?) {
    }
}
