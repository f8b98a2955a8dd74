/*
 * Realm table of contacts, one name and remark per unique id.
 */
package com.app.business.base.module.realm.table

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass

@RealmClass
open class RmContact : RealmObject() {
        @PrimaryKey
        var id: Long=0
        var name: String=""
        var remark: String=""
}
