/*
 * Suspending wrapper that passes the request body unchanged to HttpDaoRequest.service.createDao
 * and returns its CreateDao response.
 */
package com.app.base.business.network.request

import com.app.base.business.network.HttpResponse
import com.app.base.business.network.entity.dao.CreateDao

import okhttp3.RequestBody

/**
 * 创建群
 */
internal suspend fun createDaoRequest(requestBody: RequestBody): HttpResponse<CreateDao> {
    return HttpDaoRequest.service.createDao(requestBody)
}
