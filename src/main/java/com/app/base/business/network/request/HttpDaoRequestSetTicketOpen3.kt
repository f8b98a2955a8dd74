/*
 * Singleton callback with no arguments whose invoke body is empty, so calling it does nothing.
 */
package com.app.base.business.network.request

object HttpDaoRequestSetTicketOpen3: Function0<Unit>{
    override fun invoke() {
    }
}
