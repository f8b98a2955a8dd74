package com.app.base.business.network.request

/**
 * 美技推送请求完成回调
 */
val FeaturePushOnFinish: () -> Unit = {
    // 空实现
}
