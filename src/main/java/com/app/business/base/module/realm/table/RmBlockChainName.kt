/*
 * Realm table of per-language names, one row per id; bcId is a plain number, not a Realm link.
 */
package com.app.business.base.module.realm.table

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass

@RealmClass
open class RmBlockChainName : RealmObject() {
        @PrimaryKey
        var id: Long=0
        var language: String=""
        var name: String=""
        var bcId: Long=0
}
