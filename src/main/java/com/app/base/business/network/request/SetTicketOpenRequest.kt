/*
 * Suspending call that passes the body to HttpDaoRequest.service.setTicketOpen and returns the
 * HttpResponse it yields.
 */
package com.app.base.business.network.request

import com.app.base.business.network.HttpResponse
import okhttp3.RequestBody

suspend fun setTicketOpenRequest(body: RequestBody): HttpResponse<Any?> = HttpDaoRequest.service.setTicketOpen(body)
