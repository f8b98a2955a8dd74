/*
 * Singleton no-argument callback object; invoking it runs an empty body.
 */
package com.app.base.business.network.request

object UserUnBlockOnComplete : () -> Unit {

    override operator fun invoke() {

    }
}
