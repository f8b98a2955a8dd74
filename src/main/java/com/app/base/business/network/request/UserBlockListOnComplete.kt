/*
 * A no-argument callback whose invocation does nothing and returns Unit.
 */
package com.app.base.business.network.request

private object UserBlockListOnComplete : (() -> Unit) {
    override fun invoke() {

    }
}
