/*
 * Suspends while HttpDaoRequest.service.joinDao sends the given body, and returns its untyped
 * HttpResponse.
 */
package com.app.base.business.network.request

import com.app.base.business.network.HttpResponse
import okhttp3.RequestBody

suspend fun joinDaoRequest(body: RequestBody): HttpResponse<Any?> =
    HttpDaoRequest.service.joinDao(body)
