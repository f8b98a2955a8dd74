package com.app.base.business.network.request

import com.app.base.business.network.HttpResponse
import okhttp3.RequestBody

/**
 * 举报接口请求函数
 *
 * @param body 请求体
 * @return HttpResponse<Object> 响应数据
 */
suspend fun featureReportCall(body: RequestBody): HttpResponse<Any> {
    // Returns the service response directly, with no error handling in this function.
    return HttpFeatureRequest.service.featureReport(body)
}
