package com.app.base.business.network.request

import com.app.base.business.network.HttpResponse
import okhttp3.RequestBody

/**
 * 发布/撤回请求函数
 *
 * <p>通过 isPublish 参数区分调用发布接口还是撤回接口
 *
 * @param isPublish true=发布，false=撤回
 * @param body 请求体
 * @return HttpResponse<Object> 响应数据
 */
suspend fun featurePublishWithdrawCall(isPublish: Boolean, body: RequestBody): HttpResponse<Any> {
    // Only the flag picks the endpoint: true calls the publish service, false the withdraw
    // service, with the same body.
    return if (isPublish) {
        HttpFeatureRequest.service.featurePushPublic(body)
    } else {
        HttpFeatureRequest.service.featureWithdraw(body)
    }
}
