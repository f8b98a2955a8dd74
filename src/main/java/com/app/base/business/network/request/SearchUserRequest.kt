package com.app.base.business.network.request

import com.app.base.business.network.HttpResponse
import com.app.base.business.network.entity.dao.DaoMembers

import kotlinx.coroutines.CoroutineScope

import okhttp3.RequestBody

/**
 * The list may be null, so callers must handle it; the scope argument is never read.
 */
class SearchUserRequest(private val body: RequestBody) {
    suspend operator fun invoke(scope: CoroutineScope): HttpResponse<List<DaoMembers>> =
        HttpDaoRequest.service.searchUser(body)
}
