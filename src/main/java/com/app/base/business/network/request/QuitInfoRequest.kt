/*
 * Wraps one RequestBody for the quit-info call. Invoking an instance from a coroutine passes that
 * body to HttpDaoRequest.service.quitInfo and returns its HttpResponse, whose payload is typed
 * Any?.
 */
package com.app.base.business.network.request

import com.app.base.business.network.HttpResponse

import kotlinx.coroutines.CoroutineScope

import okhttp3.RequestBody

class QuitInfoRequest(private val body: RequestBody) {
    suspend operator fun invoke(scope: CoroutineScope): HttpResponse<Any?> =
        HttpDaoRequest.service.quitInfo(body)
}
