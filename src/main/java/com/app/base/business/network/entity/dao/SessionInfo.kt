/*
 * Session summary fields; address and amount are nullable yet start at empty and 0, while picList
 * starts null.
 */
package com.app.base.business.network.entity.dao

class SessionInfo {
    var id = ""
    var name = ""
    var pic = ""
    var address:String? = ""
    var amount:Long? = 0
    var count = 0
    var notice = ""
    var note = ""
    var picList:List<String>? = null
    var source = 0
    var subType = 0
}
