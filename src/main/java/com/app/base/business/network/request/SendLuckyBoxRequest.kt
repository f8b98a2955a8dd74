/*
 * Suspends while HttpDataRequest.service.sendLuckyBox handles the given body, returning that
 * response, whose LuckyBoxSendResponse payload may be null.
 */
package com.app.base.business.network.request

import com.app.base.business.network.HttpResponse
import com.app.base.business.network.entity.luckybox.LuckyBoxSendResponse
import okhttp3.RequestBody

suspend fun sendLuckyBoxRequest(body: RequestBody): HttpResponse<LuckyBoxSendResponse?> {
    return HttpDataRequest.service.sendLuckyBox(body)
}
