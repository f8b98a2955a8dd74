/*
 * Suspending wrapper that forwards the RequestBody unchanged to service.upMsgHistory and returns
 * its HttpResponse<GetIdEntity> without inspecting it.
 */
package com.app.base.business.network.request

import com.app.base.business.network.HttpResponse
import com.app.base.business.network.entity.GetIdEntity

import okhttp3.RequestBody

suspend fun httpDaoRequestUpMsgHistory4(requestBody: RequestBody): HttpResponse<GetIdEntity> =
	HttpDaoRequest.service.upMsgHistory(requestBody)
