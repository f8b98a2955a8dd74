/*
 * Nullable TicketObject plus user and group pic and name strings, which are nullable but start
 * empty.
 */
package com.app.base.business.network.entity.dao

class TicketList {
    var ticket: TicketObject? = null
    var user_pic: String? = ""
    var user_name: String? = ""
    var group_pic: String? = ""
    var group_name: String? = ""
}
