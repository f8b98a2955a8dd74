/*
 * Realm table of URL entries keyed by a String id, with title, website, host and datetime text.
 */
package com.app.business.base.module.realm.table

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass

@RealmClass
open class RmWhiteUrl : RealmObject() {
    @PrimaryKey
    var id: String? = ""
    var title: String? = ""
    var website: String? = ""
    var host: String? = ""
    var datetime: String? = ""

    override fun toString(): String {
        return "RmWhiteUrl(id=${id}, title=${title}, website=${website}, host=${host}, datetime=${datetime})"
    }
}
