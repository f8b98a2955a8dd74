/*
 * Realm table of asset rows, one per primary-key id, each carrying chain, symbol, display names,
 * icon, address and balance.
 */
package com.app.business.base.module.realm.table

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass

/**
 * Realm needs the class open and every field defaulted so it can build instances with no
 * arguments. Balance and decimals are text defaulting to "0", so callers must parse them before
 * doing arithmetic.
 */
@RealmClass
open class RmAssets : RealmObject() {
        @PrimaryKey
        var id: Long=0
        /**
         * wId and bcId are plain Long values, not Realm links, so matching rows elsewhere must be
         * found by value.
         */
        var wId: Long=0
        var bcId: Long=0
        /**
         * 标识
         */
        var symbol: String=""
        var chain: String=""
        /**
         * 是否默认
         */
        var isDefault: Boolean=false
        /**
         * 默认区块链名
         */
        var name: String=""
        /**
         * 默认的真实名称
         */
        var realname: String=""
        /**
         * 图标
         */
        var icon: String=""
        /**
         * 资产类hash
         */
        var hash: String=""
        /**
         * 地址
         */
        var address: String=""
        /**
         * 余额
         */
        var balance: String="0"
        /**
         * 小数位
         */
        var decimals: String="0"
        /**
         * 更新时间
         */
        var updateTime: Long=0
        /**
         * 创建时间
         */
        var createTime: Long=0
        var interval: Long=0
}
