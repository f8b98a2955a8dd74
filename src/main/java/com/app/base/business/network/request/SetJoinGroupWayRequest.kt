/*
 * Suspending call that hands the body to HttpDaoRequest.service.setJoinGroupWay and returns the
 * resulting HttpResponse as is.
 */
package com.app.base.business.network.request

import com.app.base.business.network.HttpResponse
import okhttp3.RequestBody

suspend fun setJoinGroupWayRequest(body: RequestBody): HttpResponse<Any?> = HttpDaoRequest.service.setJoinGroupWay(body)
