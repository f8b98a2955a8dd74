/*
 * Ticket comment error callback taking an Int code and a String; both go unused.
 */
package com.app.base.business.network.request

internal val TicketCommentErrorHandler = lambda@{ code: Int, _: String ->

}
