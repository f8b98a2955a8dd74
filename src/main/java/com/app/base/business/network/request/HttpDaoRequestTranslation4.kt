/*
 * Suspending wrapper that passes the RequestBody unchanged to service.translation and returns its
 * HttpResponse<String> as is.
 */
package com.app.base.business.network.request

import com.app.base.business.network.HttpResponse

import okhttp3.RequestBody

/**
 * 翻译
 */
suspend fun httpDaoRequestTranslation4(body: RequestBody): HttpResponse<String> {
    return HttpDaoRequest.service.translation(body)
}
