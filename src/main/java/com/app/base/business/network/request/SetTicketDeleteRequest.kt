/*
 * Suspending call that sends the body through HttpDaoRequest.service.setTicketDelete and returns
 * that response without change.
 */
package com.app.base.business.network.request

import com.app.base.business.network.HttpResponse
import okhttp3.RequestBody

suspend fun setTicketDeleteRequest(body: RequestBody): HttpResponse<Any?> = HttpDaoRequest.service.setTicketDelete(body)
