/*
 * Nullable TicketReplyObject together with user_name and user_pic, all three starting null.
 */
package com.app.base.business.network.entity.dao

class TicketReply() {
    var ticket_reply: TicketReplyObject? = null
    var user_name: String? = null
    var user_pic: String? = null
}
