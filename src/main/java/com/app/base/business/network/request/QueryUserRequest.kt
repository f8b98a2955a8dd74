/*
 * Wraps one RequestBody for the user query. Invoking an instance from a coroutine passes that body
 * to HttpDaoRequest.service.queryUser and returns the resulting HttpResponse of UserInfoEntity as
 * is.
 */
package com.app.base.business.network.request

import com.app.base.business.network.HttpResponse
import com.app.base.business.network.entity.dao.UserInfoEntity

import kotlinx.coroutines.CoroutineScope

import okhttp3.RequestBody

class QueryUserRequest(private val body: RequestBody) {
    suspend operator fun invoke(scope: CoroutineScope): HttpResponse<UserInfoEntity> =
        HttpDaoRequest.service.queryUser(body)
}
