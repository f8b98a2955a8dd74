/*
 * Serializable group summary where most fields are nullable and default to null; is_join and
 * source are non-null ints.
 */
package com.app.base.business.network.entity.dao

import java.io.Serializable

class Group : Serializable{
    var pic_sudoku: List<String>? = null
    var is_join = 0
    var group_id: String? = null
    var pic: String? = null
    var name: String? = null
    var source = 0
    var chain: String? = null
    var token_address: String? = null
}
