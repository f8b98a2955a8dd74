/*
 * Realm table row for one session per groupId, holding display fields such as logo, name, remark
 * and address, plus a group count, rank, level, role and notice version.
 */
package com.app.business.base.module.realm.table

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass

@RealmClass
open class RmImSession : RealmObject() {

    @PrimaryKey
    var groupId: String
    var group_count: Int = 0
    var logo: String
    var name: String
    var remark: String
    var address: String
    var rank: String
    var wId: Long = 0
    var level: String
    var role: Int = 0
    /**
     * noticeV is the only nullable field here, yet init still starts it as an empty string.
     */
    var noticeV: String?

    init {
        groupId = ""
        logo = ""
        name = ""
        remark = ""
        address = ""
        level = ""
        rank = ""
        noticeV = ""
    }
}
