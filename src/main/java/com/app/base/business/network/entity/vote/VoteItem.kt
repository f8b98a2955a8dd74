/*
 * Holds one vote record, with its times as Long fields defaulting to 0; only url may be null.
 */
package com.app.base.business.network.entity.vote

class VoteItem {
    var id = ""
    var title = ""
    var url: String? = ""
    var group_id = ""
    var user_id = ""
    var create_time: Long = 0
    var update_time: Long = 0
    var start_time: Long = 0
    var end_time: Long = 0
    var content = ""
    var status = 0
    var vote_type = 0
    var types = 0
    var way = 0
}
