package com.app.base.business.network.request

/**
 * 发布/撤回请求成功回调
 *
 * @param data 请求返回数据
 */
val FeaturePublishWithdrawOnSuccess: (Any?) -> Unit = { data ->
    // 空实现
}
