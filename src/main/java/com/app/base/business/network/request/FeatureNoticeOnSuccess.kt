package com.app.base.business.network.request

import com.app.base.business.network.entity.feature.FeatureNotice

/**
 * 美技通知列表请求成功回调
 */
val FeatureNoticeOnSuccess: (List<FeatureNotice>?) -> Unit = { data ->
    // 空实现
}
