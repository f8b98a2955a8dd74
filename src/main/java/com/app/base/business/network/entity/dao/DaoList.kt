/*
 * Serializable row for one group entry: latest message, unread and mention counts, flags, and an
 * optional DaoInfo.
 */
package com.app.base.business.network.entity.dao

import java.io.Serializable

class DaoList : Serializable{
    var group_id: String = ""
    var name: String = ""
    var latestMessage: String = ""
    var latestMsgType: String? = ""
    var time = 0L
    var sentStatus = 0
    var draft = ""
    var unRead = 0
    var isTop = false
    var hot: String = ""
    var colors: List<String>? = null
    /**
     * Starts as an empty ArrayList, so unlike colors it is never null.
     */
    var list: List<String> = ArrayList()
    var info: DaoInfo? = null
    var isNotificationStatus = false
    var mentionedCount = 0
    var sessionType: String = ""
}
