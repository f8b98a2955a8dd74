/*
 * Mutable holder for a notice record: the sender's profile fields, the notice text, and details of
 * a linked moment.
 */
package com.app.base.business.network.entity.feature

class FeatureNotice {
    var id:Int = 0
    /**
     * Starts at 4 until assigned.
     */
    var type: Int = 4
    var pic: String = ""
    var name:String = ""
    var aliasName: String = ""
    var colors: List<String>? = null
    var content: String = ""

    var momentId: String = ""
    var momentContent: String = ""
    var momentPic: List<String>? = null
    var time: String = ""
}
