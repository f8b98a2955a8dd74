package com.app.base.business.network.request

import com.app.base.business.network.HttpResponse

import okhttp3.RequestBody

/**
 * 申请审核
 */
internal suspend fun auditJoinRequest(requestBody: RequestBody): HttpResponse<Any?> =
    HttpDaoRequest.service.auditJoin(requestBody)
