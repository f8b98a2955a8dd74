/*
 * Ticket creation error callback taking an Int code and a String it ignores.
 */
package com.app.base.business.network.request

internal val TicketCreateErrorHandler = lambda@{ code: Int, _: String ->

}
