/*
 * Realm table row holding a group's picture and a version string, keyed by groupId.
 */
package com.app.business.base.module.realm.table

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass

@RealmClass
open class RmGroupPic:RealmObject() {

    @PrimaryKey
    var groupId: String?
    var version: String?
    var pic: String?

    init {
        // These fields are nullable but start empty, so a new row holds "" rather than null.
        groupId = ""
        pic = ""
        version = ""
    }
}
