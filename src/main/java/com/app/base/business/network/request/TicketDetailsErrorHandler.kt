/*
 * Ticket details error callback taking an Int code and a String it ignores.
 */
package com.app.base.business.network.request

internal val TicketDetailsErrorHandler = lambda@{ code: Int, _: String ->

}
