package com.app.base.business.network.request

/**
 * 举报接口请求成功回调
 *
 * @param data 请求返回数据
 */
val FeatureReportOnSuccess: (Any?) -> Unit = { data ->
    // 空实现
}
