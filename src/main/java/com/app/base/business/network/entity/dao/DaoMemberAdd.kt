/*
 * Forwards the given request body to HttpDaoRequest.service.daoMemberAdd, suspending until it
 * returns its HttpResponse.
 */
package com.app.base.business.network.entity.dao

import com.app.base.business.network.HttpResponse
import com.app.base.business.network.request.HttpDaoRequest
import okhttp3.RequestBody

internal suspend fun daoMemberAdd(body: RequestBody): HttpResponse<Any?> =
    HttpDaoRequest.service.daoMemberAdd(body)
