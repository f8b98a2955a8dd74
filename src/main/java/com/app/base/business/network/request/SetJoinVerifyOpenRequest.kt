/*
 * Suspending call that forwards the body to HttpDaoRequest.service.setJoinVerifyOpen and passes
 * its response straight back.
 */
package com.app.base.business.network.request

import com.app.base.business.network.HttpResponse
import okhttp3.RequestBody

suspend fun setJoinVerifyOpenRequest(body: RequestBody): HttpResponse<Any?> = HttpDaoRequest.service.setJoinVerifyOpen(body)
