package com.app.business.base.module.enums

/**
 * Follow relation to another user, as the backend's follow_state.
 */
enum class FollowStatusEnum(val code: Int) {
    // 未关注
    NORMAL(0),

    // 已关注
    FOLLOW_OPPOSITE(1),

    // 对方关注了我
    FOLLOW_ME(2),

    // 互相关注
    FOLLOWING(3),

    // 已拉黑
    SHIELD(4)
}
