/*
 * Zero-argument completion callback for ticket details; invoking it has no effect.
 */
package com.app.base.business.network.request

internal val TicketDetailsCompleteHandler = lambda@{

}
