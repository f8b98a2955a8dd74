package com.app.base.business.network.request

import com.app.base.business.network.HttpResponse
import okhttp3.RequestBody

/**
 * 美技推送请求函数
 *
 * @param body 请求体
 * @return HttpResponse<Object> 响应数据
 */
suspend fun featurePushCall(body: RequestBody): HttpResponse<Any> {
    // The body is forwarded unchanged.
    return HttpFeatureRequest.service.featurePush(body)
}
