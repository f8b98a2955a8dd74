/*
 * Mutable payload for a lottery message: ids, text, a Long time and a URL.
 */
package com.app.base.business.network.entity.im

class LuckyDrawMessageEntity {
    var lotteryId: String = ""
    var title: String = ""
    var content: String = ""
    var groupId: String = ""
    var time: Long = 0
    var url: String = ""

}
