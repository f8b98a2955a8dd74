/*
 * Singleton callback that accepts any nullable argument and returns Unit without acting on it.
 */
package com.app.base.business.network.request

object HttpDaoRequestSetTicketDelete1: Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
    }

}
