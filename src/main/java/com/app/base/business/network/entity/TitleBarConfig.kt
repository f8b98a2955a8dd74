/*
 * Mutable settings object of seven boolean flags and four strings, with every string starting
 * empty.
 */
package com.app.base.business.network.entity

class TitleBarConfig {
    /**
     * These two flags start true, while the other five start false.
     */
    var invasive = true
    var showBackBtn = true
    var title: String = ""
    var backFinish: Boolean = false
    var backIconColor: Boolean = false
    var show: Boolean = false
    var showMoreBtn: Boolean = false
    var rightTopClick: Boolean = false
    var rightIconPath: String = ""
    var bgColor: String= ""
    var titleColor: String=""
}
