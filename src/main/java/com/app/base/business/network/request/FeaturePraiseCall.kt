/*
 * Sends a praise request through the shared HttpFeatureRequest service and returns the wrapped
 * response, whose data may be null.
 */
package com.app.base.business.network.request

import com.app.base.business.network.HttpResponse
import com.app.base.business.network.entity.feature.FeaturePraise
import okhttp3.RequestBody

/**
 * 美技点赞请求函数
 *
 * @param body 请求体
 * @return HttpResponse<FeaturePraise> 响应数据
 */
suspend fun featurePraiseCall(body: RequestBody): HttpResponse<FeaturePraise?> {
    // The body is forwarded unchanged, with no error handling here.
    return HttpFeatureRequest.service.featurePraise(body)
}
