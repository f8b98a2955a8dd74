package com.app.business.base.module.enums

/**
 * Open state of a lucky box message, kept in the message extra.
 */
enum class LuckyBoxOpenStateEnum(val code: Int) {
    // 未开始
    OPEN_FRONT(0),

    // 可领取
    OPENING(1),

    // 已领完
    OPEN_END(2),

    // 已过期
    OPEN_OUT_TIME(3)
}
