/*
 * Realm row keyed by URL, so each image URL maps to exactly one saved path.
 */
package com.app.business.base.module.realm.table

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass

/**
 * An NFT image by its URL, with the local file it was saved to.
 */
@RealmClass
open class RmNFTPic : RealmObject() {
    @PrimaryKey
    var url: String = ""
    var path: String = ""
}
