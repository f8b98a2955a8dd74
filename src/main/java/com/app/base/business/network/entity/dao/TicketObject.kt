/*
 * Ticket record in which every field has a non-null default except pic, which starts null.
 */
package com.app.base.business.network.entity.dao

class TicketObject() {
    var id = ""
    var is_delete = 0
    var pic: List<String>? = null
    var content = ""
    var group_id = ""
    var publish_user_id = ""
    var create_time_str = ""
    var update_time = ""
}
