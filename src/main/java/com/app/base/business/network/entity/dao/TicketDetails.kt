/*
 * Pairs one nullable TicketList with a nullable list of TicketReply entries, both starting null.
 */
package com.app.base.business.network.entity.dao

class TicketDetails() {
    var ticket: TicketList? = null
    var ticket_reply_list: List<TicketReply>? = null
}
