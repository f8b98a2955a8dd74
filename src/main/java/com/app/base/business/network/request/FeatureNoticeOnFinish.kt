package com.app.base.business.network.request

/**
 * 美技通知列表请求完成回调
 */
val FeatureNoticeOnFinish: () -> Unit = {
    // 空实现
}
