package com.app.base.business.network.request

/**
 * 举报接口请求失败回调
 */
val FeatureReportOnError: (Int, String) -> Unit = { _, _ ->
    // 空实现
}
