package com.app.base.business.network.request

import com.app.base.business.network.HttpResponse

import okhttp3.RequestBody

/**
 * 申请加入
 */
internal suspend fun applyJoinRequest(requestBody: RequestBody): HttpResponse<Any?> =
    HttpDaoRequest.service.applyJoin(requestBody)
