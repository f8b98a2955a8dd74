/*
 * Realm table keeping one nullable hash per id, the primary key.
 */
package com.app.business.base.module.realm.table

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass

@RealmClass
open class RmAppInfo : RealmObject() {
        @PrimaryKey
        var id: Long=0
        var hash: String?=""
}
