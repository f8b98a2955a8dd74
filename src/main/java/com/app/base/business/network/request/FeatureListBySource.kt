package com.app.base.business.network.request

import okhttp3.RequestBody

// 根据 source 构建 Request 对象
internal suspend fun featureListBySource(source: Int, param: RequestBody) = when (source) {
    // Only source 0 reaches the moment endpoint; every other value, including negatives, goes
    // public.
    0 -> { // 动态
        HttpFeatureRequest.service.featureListMoment(param)
    }
    else -> { // 公开
        HttpFeatureRequest.service.featureListPublic(param)
    }
}
