/*
 * Zero-argument completion callback for ticket creation; invoking it has no effect.
 */
package com.app.base.business.network.request

internal val TicketCreateCompleteHandler = lambda@{

}
