/*
 * Serializable mutable holder for one group's details; only member and administrators start null,
 * and every other field has a non-null default.
 */
package com.app.base.business.network.entity.dao

import java.io.Serializable

class GroupInfo: Serializable {
    var member: ArrayList<GroupInfoMember>? = null

    var administrators: List<String>? = null

    var admin = ""

    var groupIcon = ""

    var note = ""

    var groupId = ""

    var groupName = ""

    var chain = ""

    var notice = ""

    var noticeVersion = ""

    var is_join = 0

    var address = ""

    var peopleNum = ""

    var is_founder = 0

    var is_builder = 0

    /**
     * Unlike the other flags, this starts at 1, and max_num starts at 500.
     */
    var free_way_to_join = 1

    var is_all_estoppel = 0

    var rule_amount = "0"

    var is_set_builder = 0

    var max_num = 500

    var pay_type = 0

    var sub_type_id = 0

    var ticket_switch = 0

    var source = 0
}
