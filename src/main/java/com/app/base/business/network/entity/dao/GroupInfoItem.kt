/*
 * Plain, non-serializable holder of id, pic and name, each starting empty.
 */
package com.app.base.business.network.entity.dao

class GroupInfoItem {
    var id = ""
    var pic = ""
    var name = ""
}
