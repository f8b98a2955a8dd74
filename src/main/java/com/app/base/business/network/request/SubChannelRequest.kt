/*
 * Suspending call that forwards the body to HttpDaoRequest.service.subChannel and returns that
 * HttpResponse untouched, typed as a mutable list of DaoSubChannel.
 */
package com.app.base.business.network.request

import com.app.base.business.network.HttpResponse
import com.app.base.business.network.entity.dao.DaoSubChannel
import okhttp3.RequestBody

suspend fun subChannelRequest(body: RequestBody): HttpResponse<MutableList<DaoSubChannel>> = HttpDaoRequest.service.subChannel(body)
