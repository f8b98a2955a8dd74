/*
 * Realm table of wallet records, one row per Long id, storing chain, address, key material, login
 * state and a selection flag as plain columns.
 */
package com.app.business.base.module.realm.table

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass

@RealmClass
open class RmWallet : RealmObject() {
    /**
     * Ids must be unique, so inserting a second row with an existing id fails.
     */
    @PrimaryKey
    var id: Long = 0
    var chain: String = ""
    var icon: String = ""
    var symbol: String = ""
    var name: String = ""
    var alias: String = ""
    var address: String = ""
    var keyStore: String = ""
    var privateKey: String = ""
    var mnemonic: String = ""
    var password: String = ""
    var pwdTip: String = ""
    var fingerprint: String = ""
    var hd: Boolean = false
    var bcId: Long = 0
    var createTime: Long = 0
    var updateTime: Long = 0
    var token: String = ""
    var loginState: Int = 0
    var userId: String = ""
    var imToken: String = ""
    var select: Boolean = false
    var remark: String = ""
    var resource: String = ""
    /**
     * Only message and signature may hold null.
     */
    var message: String? = ""
    var signature: String? = ""
}
