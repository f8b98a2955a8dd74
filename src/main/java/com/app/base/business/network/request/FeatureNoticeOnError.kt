package com.app.base.business.network.request

/**
 * 美技通知列表请求失败回调
 */
val FeatureNoticeOnError: (Int, String) -> Unit = { _, _ ->
    // 空实现
}
