/*
 * Suspends while HttpDataRequest.service.getLuckyBoxDetails handles the given body, returning that
 * response, whose LuckyBoxDetails payload may be null.
 */
package com.app.base.business.network.request

import com.app.base.business.network.HttpResponse
import com.app.base.business.network.entity.luckybox.LuckyBoxDetails
import okhttp3.RequestBody

suspend fun getLuckyBoxDetailsRequest(body: RequestBody): HttpResponse<LuckyBoxDetails?> {
    return HttpDataRequest.service.getLuckyBoxDetails(body)
}
