/*
 * Mutable sub-channel entry; all ints default to 0 and strings to empty.
 */
package com.app.base.business.network.entity.dao

class DaoSubChannel {
    var pic: String = ""
    var name: String = ""
    var id: String = ""
    var source = 0
    var people_num = 0
    var is_join = 0
    var sub_type_id = 0
    var note: String = ""
}
