/*
 * Suspending wrapper that forwards the body to service.updateAlias; the returned HttpResponse
 * carries an untyped Any? payload.
 */
package com.app.base.business.network.request

import com.app.base.business.network.HttpResponse

import okhttp3.RequestBody

suspend fun httpDaoRequestUpdateAlias4(body: RequestBody): HttpResponse<Any?> {
    return HttpDaoRequest.service.updateAlias(body)
}
