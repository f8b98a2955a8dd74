package com.app.base.business.network.entity.luckybox

/**
 * Only the record list defaults to empty, so iterating it needs no null check.
 */
class LuckyBoxRecord {
    //    "num": "红包数量"
    var num: Int = 0

    //    "vdbx": "获取vdb的数量"
    var vdbx: String = ""

    //    "list": "红包列表"
    var list: List<LuckyBoxRecordList> = ArrayList()
}
