/*
 * Mutable notice record; time is a Long defaulting to 0.
 */
package com.app.base.business.network.entity.dao

class DaoNotice {
    var name: String = ""
    var count = 0
    var status = 0
    var type = 0
    var content: String = ""
    var time: Long = 0
}
