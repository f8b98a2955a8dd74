package com.app.base.business.network.request

/**
 * 美技点赞请求完成回调
 */
val FeaturePraiseOnFinish: () -> Unit = {
    // 空实现
}
