/*
 * Suspending wrapper that hands the request body to HttpDaoRequest.service.daoInviteGroupInfo and
 * returns its GroupInfoShare response unchanged.
 */
package com.app.base.business.network.request

import com.app.base.business.network.HttpResponse
import com.app.base.business.network.entity.dao.GroupInfoShare

import okhttp3.RequestBody

/**
 * 获取邀请群信息
 */
internal suspend fun daoInviteGroupInfoRequest(requestBody: RequestBody): HttpResponse<GroupInfoShare> {
    return HttpDaoRequest.service.daoInviteGroupInfo(requestBody)
}
