/*
 * Mutable record of a user with ids, display fields, and follow and join flags stored as integers.
 */
package com.app.base.business.network.entity.friend

class FriendInfo {
    var id: String = ""
    var user_id: String = ""
    var follow_id: String = ""
    var pic: String = ""
    var name: String = ""
    var alias_name: String? = ""
    var colors: List<String>? = null
    var is_follow = 0
    var is_join = 0
    var address: String = ""
    /**
     * Defaults to 1, not 0.
     */
    var chain_id: Long = 1
}
