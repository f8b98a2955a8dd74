package com.app.base.business.network.request

/**
 * 美技推送请求成功回调
 *
 * @param data 请求返回数据
 */
val FeaturePushOnSuccess: (Any?) -> Unit = { data ->
    // 空实现
}
