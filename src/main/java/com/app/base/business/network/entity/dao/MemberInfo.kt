/*
 * Plain holder of userId, avatar and name, each starting as an empty string.
 */
package com.app.base.business.network.entity.dao

class MemberInfo() {
    var userId = ""
    var avatar = ""
    var name = ""
}
