/*
 * Singleton callback that takes one nullable value of any type and performs no action.
 */
package com.app.base.business.network.request

object HttpDaoRequestSetJoinVerifyOpen1: Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
    }

}
