/*
 * Carries what a send request posts: the amount, count, title, sender, group id, ucheck code and
 * timestamp, with every field a string that defaults to empty.
 */
package com.app.base.business.network.entity.luckybox

class LuckyBoxSendRequest {
    /**
     * 金额
     */
    var token_num: String = ""

    /**
     * 个数
     */
    var lucky_num: String = ""

    /**
     * 主题
     */
    var title: String = ""

    /**
     * 发红包的user_id
     */
    var user_id: String = ""

    /**
     * 群组id
     */
    var group_id: String = ""

    /**
     * ucheck验证码
     */
    var ucheck: String = ""

    /**
     * 时间戳
     */
    var utime: String = ""
}
