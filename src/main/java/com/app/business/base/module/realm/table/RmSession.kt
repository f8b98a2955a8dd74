/*
 * Defines the Realm-stored session row, keyed by groupId, so one row exists per groupId. The class
 * stays open because Realm subclasses model classes.
 */
package com.app.business.base.module.realm.table

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass

@RealmClass
open class RmSession: RealmObject() {
    /**
     * 会话id
     */
    @PrimaryKey
    var groupId: String? = ""

    /**
     * 会话外id
     */
    var walletId: String? = "0"
    var name: String? = ""
    var logo: String? = ""
    var notice: String? = ""
    var noticeV: String? = ""
    var source: Int = 0
    var mute_state: Int = 0
    var note: String? = ""
    var chain: String? = ""
    var address: String? = ""
    var dateTime: Long = 0
    var level: String? = ""
    var rank: String? = ""
    /**
     * The count is kept as text with a default of "0", so it must be parsed before any arithmetic.
     */
    var count: String? = "0"
    var userId: String? = ""
    /**
     * This defaults to 1, while the other Int flags in this class start at 0.
     */
    var join_verify: Int = 1
    var remark: String? = ""
    var role: Int = 0
    var pic_sudoku: String? = ""
    var gagTime: Int = 0
    /**
     * This is the only String field that defaults to null rather than "" or "0".
     */
    var identityLabel: String? = null
    var sub_type_id: Int = 0
    var ticket_open: Int = 0
    var is_builder: Int = 0
    var robot_chat: Int = 0
    var interval: Int = 0
}
