package com.app.base.business.network.entity.feature

import java.io.Serializable

class FeatureMsg :Serializable{
    var avatar = ""//头像
    var content = ""//内容
    var time = ""//时间
    var name = ""//名称
    var user_id = ""//消息人id
    var status = "0"

    /**
     * Content type codes are plain Ints. No field in this class stores them.
     */
    companion object {
        const val TYPE_TEXT = 0      // 文本
        const val TYPE_IMAGE = 1      // 图片
    }
}
