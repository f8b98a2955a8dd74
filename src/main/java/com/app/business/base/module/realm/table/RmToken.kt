/*
 * Defines the Realm table of token records, one row per Long id, holding chain, contract address
 * and display metadata. Every field is non-null with an empty, zero or false default, so an unset
 * value reads as "" or 0 rather than null.
 */
package com.app.business.base.module.realm.table

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass

/**
 * The decimal field is a String, so numeric use needs parsing.
 */
@RealmClass
open class RmToken: RealmObject() {
    /**
     * id
     */
    @PrimaryKey
    var id = 0L

    /**
     * 链id
     */
    var bcId = 0L

    /**
     * 链
     */
    var chain = ""

    /**
     * 合约地址
     */
    var address = ""

    /**
     * synopsis
     */
    var synopsis = ""

    /**
     * icon
     */
    var icon = ""

    /**
     * name
     */
    var name = ""

    /**
     * decimal
     */
    var decimal = ""

    /**
     * symbol
     */
    var symbol = ""

    /**
     * 创建时间
     */
    var createTime = 0L

    /**
     * 更新时间
     */
    var updateTime = 0L

    /**
     * 发行方式
     */
    var issue = ""

    /**
     * 是否热门
     */
    var hot = false
}
