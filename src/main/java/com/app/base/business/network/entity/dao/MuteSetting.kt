package com.app.base.business.network.entity.dao

// 禁言设置
data class MuteSetting(
    var id: Int,
    var timeLabel: String,
    var time: Long,
    var select: Boolean
)
