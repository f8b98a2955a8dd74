/*
 * Success callback for SetAllEstoppel; it accepts any value, including null, and does nothing with
 * it.
 */
package com.app.base.business.network.request

private object SetAllEstoppelOnSuccess : Function1<Any?, Unit> {
    override fun invoke(result: Any?) {
    }
}
