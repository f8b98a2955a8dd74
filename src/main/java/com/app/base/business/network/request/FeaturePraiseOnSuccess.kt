package com.app.base.business.network.request

import com.app.base.business.network.entity.feature.FeaturePraise

/**
 * 美技点赞请求成功回调
 */
val FeaturePraiseOnSuccess: (FeaturePraise?) -> Unit = { data ->
    // 空实现
}
