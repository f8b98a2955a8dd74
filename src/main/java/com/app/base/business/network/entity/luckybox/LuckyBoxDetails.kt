package com.app.base.business.network.entity.luckybox

/**
 * Detail payload for one lucky box; every count field is display text from the server, so none of
 * them can be used for arithmetic without parsing.
 */
class LuckyBoxDetails {
    //    "colors": ["#9b3140", "#9b3140"]
    var colors: List<String>? = null

    //    "is_expire": true
    var is_expire: Boolean = false

    //    "is_rob": true
    var is_rob: Boolean = false
    /**
     * Each claim reuses the record-list shape, and a null value means no claim list was sent.
     */
    var receive_user: List<LuckyBoxRecordList>? = null

    //    "total_num": "共30个"
    var total_num: String? = ""

    //    "total_token_num": 3
    var total_token_num: String? = ""

    //    "receive_token_num": "共3枚"
    var receive_token_num: String? = ""

    //        "receive_num": "1/30领取" 1已领取
    var receive_num: String? = ""

    //    "token_num": "剩余数量"
    var token_num: String? = ""

    //    "title": "红包雨"
    var title: String? = ""

    //    "pic": "图片url"
    var pic: String? = ""

    var name: String? = ""

    var alias_name: String? = ""
}
