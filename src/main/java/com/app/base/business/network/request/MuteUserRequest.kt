/*
 * Suspends while HttpDaoRequest.service.muteUser sends the given body, and returns an untyped
 * HttpResponse.
 */
package com.app.base.business.network.request

import com.app.base.business.network.HttpResponse
import okhttp3.RequestBody

suspend fun muteUserRequest(body: RequestBody): HttpResponse<Any?> =
    HttpDaoRequest.service.muteUser(body)
