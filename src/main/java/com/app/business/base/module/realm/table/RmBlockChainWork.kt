/*
 * Realm table describing one chain per id, with its token type, icon, and URLs for transaction
 * lookup and address browsing.
 */
package com.app.business.base.module.realm.table

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass

@RealmClass
open class RmBlockChainWork : RealmObject() {
        @PrimaryKey
        var id: Long = 0
        var chain: String = ""//区块链
        var symbol: String = ""//默认单位 自定义
        var type: String = ""//链的代币
        var icon: String = ""//图标
        var txUrl: String = ""//交易查询
        var explorerUrl: String = ""//地址浏览
        /**
         * Both times are Long values that default to zero.
         */
        var createTime: Long = 0//创建时间
        var updateTime: Long = 0//更新时间
}
