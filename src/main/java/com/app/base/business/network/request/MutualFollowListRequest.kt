/*
 * Wraps one RequestBody for the mutual-follow list call. Invoking an instance like a function from
 * a coroutine passes that body to HttpDaoRequest.service.mutualFollowList and returns the
 * resulting HttpResponse of FriendInfo entries as is.
 */
package com.app.base.business.network.request

import com.app.base.business.network.HttpResponse
import com.app.base.business.network.entity.friend.FriendInfo

import kotlinx.coroutines.CoroutineScope

import okhttp3.RequestBody

class MutualFollowListRequest(private val body: RequestBody) {
    suspend operator fun invoke(scope: CoroutineScope): HttpResponse<List<FriendInfo>> =
        HttpDaoRequest.service.mutualFollowList(body)
}
