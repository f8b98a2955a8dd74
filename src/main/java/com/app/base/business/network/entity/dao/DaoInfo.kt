/*
 * Serializable group details; DaoList holds one, and conversion in DaoListKt copies only some of
 * its fields. Both lists stay null until assigned.
 */
package com.app.base.business.network.entity.dao

import java.io.Serializable

class DaoInfo : Serializable {
    var administrators: List<String>? = null
    var chain: String = ""
    var group_id: String = ""
    var name: String = ""
    var note: String = ""
    var notice: String = ""
    var number: String = ""
    var pic: String = ""
    var token_address: String = ""
    var source = 0
    var sub_type_id = 0
    var rule_amount = "0"
    var pay_type = 0
    var pic_sudoku: List<String>? = null
}
