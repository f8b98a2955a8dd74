/*
 * Singleton callback that accepts any nullable value and has no effect when invoked.
 */
package com.app.base.business.network.request

object HttpDaoRequestSetJoinGroupWay1: Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
    }


}
