/*
 * Holds one post's content, optional topic list, ids, status, title, url, img strings, comment
 * string, FeatureMsg list and reward value.
 */
package com.app.base.business.network.entity.feature

class FeatureEntity {
    var content = ""
    var topic : List<String>? = null
    var id = ""
    var group_id = ""
    var status = "0"
    var title = ""
    var url = ""
    var img: List<String> = arrayListOf()
    /**
     * Backticks let the Kotlin keyword private serve as the property name.
     */
    var `private`: String = "0"
    var comment = ""//评论数量
    var message: MutableList<FeatureMsg> = arrayListOf()
    var reward: String = "0"
}
