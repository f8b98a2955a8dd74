/*
 * Realm table holding one row of gas price, base fee and gas limit figures per bcId, which is its
 * primary key.
 */
package com.app.business.base.module.realm.table

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass

@RealmClass
open class RmGasSpread : RealmObject() {

    @PrimaryKey
    var bcId: Long = 0L
    var fastGasPrice: String
    var rRapid: String
    var proposeGasPrice: String
    var safeGasPrice: String
    var suggestBaseFee: String
    var gasLimit: String

    /**
     * Every figure is stored as a string and starts empty, so a fresh row yields "" until it is
     * filled.
     */
    init {
        fastGasPrice = ""
        rRapid = ""
        proposeGasPrice = ""
        safeGasPrice = ""
        suggestBaseFee = ""
        gasLimit = ""
    }
}
