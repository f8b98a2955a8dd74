package com.app.base.business.network.request

/**
 * 发布/撤回请求完成回调
 */
val FeaturePublishWithdrawOnFinish: () -> Unit = {
    // 空实现
}
