package com.app.base.business.network.entity.feature

/**
 * Only colors is nullable, and it stays null when absent. The other fields default to empty
 * strings.
 */
class CommentMoment {
    var aliasName = ""//别名
    var id = ""//动态id
    var content = ""//内容
    var name = ""//名称
    var momentPic = ""//动态图片
    var colors: List<String>? = null//颜色
}
