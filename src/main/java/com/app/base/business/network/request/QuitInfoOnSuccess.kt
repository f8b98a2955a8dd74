/*
 * Success callback for the quit-info call; it accepts any value, including null, and does nothing
 * with it.
 */
package com.app.base.business.network.request

private object QuitInfoOnSuccess : Function1<Any?, Unit> {
    override fun invoke(result: Any?) {
    }

}
