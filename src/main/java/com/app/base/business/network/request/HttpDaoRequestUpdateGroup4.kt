package com.app.base.business.network.request

import com.app.base.business.network.HttpResponse
import com.app.base.business.network.entity.dao.UpdateGroupInfo

import okhttp3.RequestBody

/**
 * 更新群组信息
 */
suspend fun httpDaoRequestUpdateGroup4(requestBody: RequestBody): HttpResponse<UpdateGroupInfo> =
	HttpDaoRequest.service.updateGroup(requestBody)
