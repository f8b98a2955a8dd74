package com.app.base.business.network.request

import com.app.base.business.network.HttpResponse
import com.app.base.business.network.entity.luckybox.LuckyBoxInfo
import okhttp3.RequestBody

/**
 * Request the lucky box info from the server
 */
suspend fun getLuckyBoxRequest(body: RequestBody): HttpResponse<LuckyBoxInfo?> {
    // The caller builds the request body; it is forwarded to the service unchanged.
    return HttpDataRequest.service.getLuckyBox(body)
}
