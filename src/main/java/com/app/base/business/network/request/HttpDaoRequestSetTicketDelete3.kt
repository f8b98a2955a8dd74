/*
 * Singleton callback with no parameters that returns Unit immediately when invoked.
 */
package com.app.base.business.network.request

object HttpDaoRequestSetTicketDelete3: Function0<Unit> {
    override fun invoke() {
    }

}
