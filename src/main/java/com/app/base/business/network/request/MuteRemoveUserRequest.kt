/*
 * Suspends while HttpDaoRequest.service.muteRemoveUser sends the given body, and returns an
 * untyped HttpResponse.
 */
package com.app.base.business.network.request

import com.app.base.business.network.HttpResponse
import okhttp3.RequestBody

suspend fun muteRemoveUserRequest(body: RequestBody): HttpResponse<Any?> =
    HttpDaoRequest.service.muteRemoveUser(body)
