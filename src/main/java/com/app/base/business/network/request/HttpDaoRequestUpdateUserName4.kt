/*
 * Suspending wrapper that forwards the body to service.updateUserName, a separate method from
 * updateUser, which yields the same HttpResponse<UserInfoEntity> type.
 */
package com.app.base.business.network.request

import com.app.base.business.network.HttpResponse
import com.app.base.business.network.entity.dao.UserInfoEntity

import okhttp3.RequestBody

suspend fun httpDaoRequestUpdateUserName4(body: RequestBody): HttpResponse<UserInfoEntity> {
	return HttpDaoRequest.service.updateUserName(body)
}
