package com.app.base.business.network.entity.feature

class CommentList {
    var statu = 0
    var id = ""//评论id
    var comment = ""//评论内容
    var user_id = ""//用户id
    var name = ""//名称
    var alias_name: String? = ""//别名
    var avatar = ""//头像
    var time = ""//时间
    var lastTime = ""
    var colors: List<String>? = null//用户级别颜色
    var replyName: String? = ""//回复的名称
    /**
     * Holds this comment's replies. It is null when there are none.
     */
    var secondComment: CommentEntity? = null//二级评论
}
