package com.app.base.business.network.entity.mine

/**
 * Fields are nullable but default to empty strings, so a freshly built instance has no nulls until
 * parsing assigns them.
 */
class BlockListEntity {
    var id: String? = ""
    var user_id: String? = ""
    var follow_id: String? = ""
    var name: String? = ""
    var pic: String? = ""
    var address: String? = ""

    /** Getter is_follow() and setter set_follow(Int) come from the "is" prefix */
    var is_follow = 0

    /** Item 是否被选中  */
    var block = true
}
