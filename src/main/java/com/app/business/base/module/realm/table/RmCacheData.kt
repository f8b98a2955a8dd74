/*
 * Realm key-value cache storing one nullable data string per unique string id.
 */
package com.app.business.base.module.realm.table

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass

@RealmClass
open class RmCacheData : RealmObject() {
        @PrimaryKey
        var id: String? = ""
        var data: String? = ""
}
