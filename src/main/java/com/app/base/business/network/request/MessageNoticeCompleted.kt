/*
 * A no-argument function object; invoking it does nothing and returns Unit.
 */
package com.app.base.business.network.request

object MessageNoticeCompleted : () -> Unit {
    override fun invoke() {
    }
}
