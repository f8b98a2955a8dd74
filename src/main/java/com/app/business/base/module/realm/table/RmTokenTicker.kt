/*
 * Stores one Realm price-ticker row per aId: the change rate as text, the USD price as a Double,
 * the fiat price as a nullable String, and the update time.
 */
package com.app.business.base.module.realm.table

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass

@RealmClass
open class RmTokenTicker: RealmObject() {

    /**
     * id
     */
    @PrimaryKey
    var aId = 0L

    /**
     * 涨跌幅
     */
    var ratePrice = ""

    /**
     * 美元价格
     */
    var price = 0.0

    /**
     * 法币价格
     */
    var priceSymbol: String? = null

    /**
     * 更新时间
     */
    var updateTime = 0L
}
