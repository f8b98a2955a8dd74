/*
 * Singleton callback that takes an Int and a String and returns Unit without using either.
 */
package com.app.base.business.network.request

object HttpDaoRequestSetTicketOpen2: Function2<Int, String, Unit> {
    override fun invoke(p1: Int, p2: String) {

    }
}
