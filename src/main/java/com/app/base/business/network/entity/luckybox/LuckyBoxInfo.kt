package com.app.base.business.network.entity.luckybox

import java.io.Serializable

/**
 * Serializable so a box can be handed between screens in a Bundle or Intent.
 */
class LuckyBoxInfo : Serializable {
    //    "colors": ["#9b3140", "#9b3140"]
    var colors: List<String>? = null

    //    "is_expire": true
    var is_expire: Boolean = false

    //    "is_rob": true
    var is_rob: Boolean = false
    /**
     * Kept apart from is_rob and is_expire, all defaulting to false when absent.
     */
    var is_collar = false

    //    "id": "红包id"
    var id: String = ""

    var name: String = ""

    var alias_name: String? = ""

    //    "pic": "图片url"
    var pic: String = ""

    //    "title": "恭喜发财"
    var title: String = ""
}
