/*
 * Ticket creation success callback accepting any nullable result; its empty body ignores it.
 */
package com.app.base.business.network.request

internal val TicketCreateSuccessHandler = lambda@{ it: Any? ->

}
