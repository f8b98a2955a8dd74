/*
 * Realm table row pairing a name with a value kept as text, keyed by a Long id.
 */
package com.app.business.base.module.realm.table

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass

@RealmClass
open class RmFiatRate : RealmObject() {

    @PrimaryKey
    var id: Long = 0L
    var name: String
    var value: String

    init {
        name = ""
        // A new row's value defaults to "1" rather than empty, so it still parses as a number.
        value = "1"
    }
}
