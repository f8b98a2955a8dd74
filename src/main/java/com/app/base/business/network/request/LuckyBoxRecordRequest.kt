/*
 * Suspends while HttpDataRequest.service.luckyBoxRecord handles the given body, returning that
 * response; its LuckyBoxRecord may be null.
 */
package com.app.base.business.network.request

import com.app.base.business.network.HttpResponse
import com.app.base.business.network.entity.luckybox.LuckyBoxRecord
import okhttp3.RequestBody

suspend fun luckyBoxRecordRequest(body: RequestBody): HttpResponse<LuckyBoxRecord?> {
    return HttpDataRequest.service.luckyBoxRecord(body)
}
