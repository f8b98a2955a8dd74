/*
 * Realm-stored summary of one NFT contract group, with nullable text fields, string-typed prices
 * and an owned count.
 */
package com.app.business.base.module.realm.table

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass

/**
 * 我的NFT的聚合资产的列表的本地数据
 */
@RealmClass
open class RmNFTGroup : RealmObject() {
    /**
     * As primary key, each address maps to at most one stored row.
     */
    @PrimaryKey
    var address: String? = "" //关联的钱包合约地址
    var uId: String? = "" //数据id
    var name: String? = "" //合约名称
    var pic: String? = "" //合约LOGO
    var symbol: String? = "" //合约符号
    var ercType: String? = "" //ERC类型
    /**
     * Prices are kept as text, starting at "0".
     */
    var totalPrice:String?="0" //总价
    var floorPrice:String? = "0" //地板价
    var count:Int = 0 //拥有数量
}
