/*
 * Times each request around chain.proceed, so the duration covers the rest of the chain and the
 * network, and returns whatever logResponse gives back.
 */
package com.app.base.business.network.http.intercepter

import okhttp3.Interceptor
import okhttp3.Response

import log.BaseLogInterceptor

class LogInterceptor : BaseLogInterceptor() {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val requestStartTime = System.currentTimeMillis()
        logRequest(request)
        return logResponse(chain.proceed(
            request),
            System.currentTimeMillis() - requestStartTime)
    }

    override fun tag(): String {
        return "http_log_interceptor"
    }
}
