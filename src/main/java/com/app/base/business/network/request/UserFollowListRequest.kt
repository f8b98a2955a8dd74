/*
 * Suspends while passing the request body straight to HttpDaoRequest.service.userFollowList,
 * returning that response typed as a FriendInfo list.
 */
package com.app.base.business.network.request

import com.app.base.business.network.HttpResponse
import com.app.base.business.network.entity.friend.FriendInfo
import okhttp3.RequestBody

suspend fun userFollowListRequest(body: RequestBody): HttpResponse<List<FriendInfo>> {
    return HttpDaoRequest.service.userFollowList(body)
}
