/*
 * Suspending wrapper that hands the body unchanged to service.updateUser and returns the resulting
 * HttpResponse<UserInfoEntity> without unwrapping or checking it.
 */
package com.app.base.business.network.request

import com.app.base.business.network.HttpResponse
import com.app.base.business.network.entity.dao.UserInfoEntity

import okhttp3.RequestBody

/**
 * 更新成员信息
 */
suspend fun httpDaoRequestUpdateUser4(body: RequestBody): HttpResponse<UserInfoEntity> {
    return HttpDaoRequest.service.updateUser(body)
}
