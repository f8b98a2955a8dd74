/*
 * Suspends, passing the body to HttpDaoRequest.service.userUnBlock and returning its response as
 * is.
 */
package com.app.base.business.network.request

import com.app.base.business.network.HttpResponse
import okhttp3.RequestBody

suspend fun userUnBlockRequest(body: RequestBody): HttpResponse<Any> {
    return HttpDaoRequest.service.userUnBlock(body)
}
