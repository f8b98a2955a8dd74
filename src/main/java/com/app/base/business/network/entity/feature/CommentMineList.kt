/*
 * Holds one comment row with pic, name, time, comment text, optional colors and an optional
 * CommentMoment.
 */
package com.app.base.business.network.entity.feature

class CommentMineList {
    var pic = ""
    var name = ""
    var time = ""
    var commentContent = ""
    var colors: List<String>? = null
    var moment: CommentMoment? = null
}
