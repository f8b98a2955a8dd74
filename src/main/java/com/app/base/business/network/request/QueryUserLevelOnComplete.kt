/*
 * Completion callback for the user-level query; invoking it takes no arguments and has no effect.
 */
package com.app.base.business.network.request

private object QueryUserLevelOnComplete : Function0<Unit> {
    override fun invoke() {
    }
}
