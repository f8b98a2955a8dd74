package com.app.base.business.network.request

/**
 * 美技推送请求失败回调
 */
val FeaturePushOnError: (Int, String) -> Unit = { _, _ ->
    // 空实现
}
