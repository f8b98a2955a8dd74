/*
 * Passes the request body to HttpDaoRequest.service.emojiDelete and returns that HttpResponse
 * unchanged, so it must run inside a coroutine.
 */
package com.app.base.business.network.request

import com.app.base.business.network.HttpResponse
import okhttp3.RequestBody

suspend fun emojiDelete4(body: RequestBody): HttpResponse<Any?> {
    return HttpDaoRequest.service.emojiDelete(body)
}
