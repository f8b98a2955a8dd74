/*
 * Suspends while HttpDataRequest.service.robLuckyBox handles the given body, returning that
 * response; its LuckyBoxRob may be null.
 */
package com.app.base.business.network.request

import com.app.base.business.network.HttpResponse
import com.app.base.business.network.entity.luckybox.LuckyBoxRob
import okhttp3.RequestBody

suspend fun robLuckyBoxRequest(body: RequestBody): HttpResponse<LuckyBoxRob?> {
    return HttpDataRequest.service.robLuckyBox(body)
}
