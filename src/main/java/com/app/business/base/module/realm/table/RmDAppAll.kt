/*
 * Realm row class: open, with defaulted vars, because Realm subclasses it and needs a no-argument
 * constructor.
 */
package com.app.business.base.module.realm.table

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass

/**
 * A DApp of a chain's DApp list as last loaded from the backend; the key joins the chain and the
 * DApp id, since each chain has its own list.
 */
@RealmClass
open class RmDAppAll : RealmObject() {
    /**
     * Unique per row, so each chain and DApp pair has one row.
     */
    @PrimaryKey
    var key: String = ""
    var id: Int = 0
    var bcId: Long = 0L
    var datetime: Long = 0L
    var name: String = ""
    var remark: String = ""
    var url: String = ""
    var image: String = ""
}
