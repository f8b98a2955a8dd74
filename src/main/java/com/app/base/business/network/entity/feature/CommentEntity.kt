/*
 * Wraps a count and an optional mutable list of CommentList entries, which stays null until set.
 */
package com.app.base.business.network.entity.feature

class CommentEntity {
    var count = 0//二级评论数量
    var list: MutableList<CommentList>? = null//二级评论列表
}
