package com.app.base.business.network.request

/**
 * 举报接口请求完成回调
 */
val FeatureReportOnFinish: () -> Unit = {
    // 空实现
}
