package com.app.base.business.network.entity.luckybox

/**
 * One claim row, shared by the record list and the detail's receive_user.
 */
class LuckyBoxRecordList {
    //    "colors": ["#9b3140", "#9b3140"]
    var colors: List<String>? = null

    //    "is_best": true  是否是手气最佳
    var is_best: Boolean = false

    //    "status":1, //0 已口令，但未过期 ，2 已过期
    var status: Int = 0

    //    "id": "红包id"
    var id: String = ""

    //    "user_id": "用户id",
    var user_id: String = ""

    //    "pic": "图片url"
    var pic: String = ""

    var name: String = ""

    var alias_name: String? = ""

    //    "time":"领取时间",
    var time: String = ""

    //        "token_num": "领取数字"
    var token_num: String = ""

    //        "receive_num": "1/30领取"
    var receive_num = ""

    //        "total_num": "共30个"
    var total_num: String = ""
}
