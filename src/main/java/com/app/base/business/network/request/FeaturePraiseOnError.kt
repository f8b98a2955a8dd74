package com.app.base.business.network.request

/**
 * 美技点赞请求失败回调
 */
val FeaturePraiseOnError: (Int, String) -> Unit = { _, _ ->
    // 空实现
}
