/*
 * Singleton callback whose invoke takes one nullable value of any type and ignores it.
 */
package com.app.base.business.network.request

object HttpDaoRequestSetTicketOpen1: Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {

    }
}
