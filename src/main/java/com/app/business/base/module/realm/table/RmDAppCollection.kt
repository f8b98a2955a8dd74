/*
 * Realm table row for one collection entry, keyed by an integer id, with a timestamp, a bcId and
 * text fields for name, remark, url and image.
 */
package com.app.business.base.module.realm.table

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass

@RealmClass
open class RmDAppCollection : RealmObject() {
    @PrimaryKey
    var id: Int = 0
    var datetime: Long = 0L
    var bcId: Long = 0L
    var name: String
    var remark: String
    var url: String
    var image: String

    /**
     * The string fields are non-null, so they start empty rather than null.
     */
    init {
        name = ""
        remark = ""
        url = ""
        image = ""
    }
}
