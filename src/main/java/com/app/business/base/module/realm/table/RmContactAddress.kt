/*
 * Realm table of addresses, one row per id, each with chain, address and remark.
 */
package com.app.business.base.module.realm.table

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass

@RealmClass
open class RmContactAddress : RealmObject() {
        @PrimaryKey
        var id: Long=0
        var cId: Long=0
        var bcId: Long=0
        var chain: String? = ""
        var address: String=""
        var remark: String=""
        /**
         * addRemark is a flag stored beside remark, false by default.
         */
        var addRemark: Boolean=false
}
