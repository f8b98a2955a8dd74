/*
 * Suspending call that passes the body to HttpDaoRequest.service.setAllEstoppel and returns its
 * response unchanged.
 */
package com.app.base.business.network.request

import com.app.base.business.network.HttpResponse
import okhttp3.RequestBody

suspend fun setAllEstoppelRequest(body: RequestBody): HttpResponse<Any?> = HttpDaoRequest.service.setAllEstoppel(body)
