/*
 * Wraps one RequestBody for the user-level query. Invoking an instance from a coroutine passes
 * that body to HttpDaoRequest.service.queryUserLevel and returns the resulting HttpResponse of
 * UserLevel as is.
 */
package com.app.base.business.network.request

import com.app.base.business.network.HttpResponse
import com.app.base.business.network.entity.dao.UserLevel

import kotlinx.coroutines.CoroutineScope

import okhttp3.RequestBody

class QueryUserLevelRequest(private val body: RequestBody) {
    suspend operator fun invoke(scope: CoroutineScope): HttpResponse<UserLevel> =
        HttpDaoRequest.service.queryUserLevel(body)
}
