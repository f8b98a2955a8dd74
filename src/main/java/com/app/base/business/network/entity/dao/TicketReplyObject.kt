/*
 * Holds one reply to a ticket; every field is a String defaulting to empty.
 */
package com.app.base.business.network.entity.dao

class TicketReplyObject {
    var id:String = ""
    var ticket_id:String = ""
    var user_id:String = ""
    var reply_content:String = ""
    var create_time_str:String = ""
    var update_time:String = ""
    var is_delete:String = ""
}
