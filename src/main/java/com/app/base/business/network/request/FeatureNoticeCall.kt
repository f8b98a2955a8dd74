/*
 * Sends a notice-list request through the shared HttpFeatureRequest service and returns its
 * response as is; the list inside may be null.
 */
package com.app.base.business.network.request

import com.app.base.business.network.HttpResponse
import com.app.base.business.network.entity.feature.FeatureNotice
import okhttp3.RequestBody

/**
 * 美技通知列表请求函数
 *
 * @param body 请求体
 * @return HttpResponse<List<FeatureNotice>> 响应数据
 */
suspend fun featureNoticeCall(body: RequestBody): HttpResponse<List<FeatureNotice>?> {
    // The body is passed on unchecked; nothing here catches errors, so any exception from the
    // service call reaches the caller.
    return HttpFeatureRequest.service.featureNotice(body)
}
