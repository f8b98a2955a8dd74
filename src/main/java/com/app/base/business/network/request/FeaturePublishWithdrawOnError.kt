package com.app.base.business.network.request

/**
 * 发布/撤回请求失败回调
 */
val FeaturePublishWithdrawOnError: (Int, String) -> Unit = { _, _ ->
    // 空实现
}
