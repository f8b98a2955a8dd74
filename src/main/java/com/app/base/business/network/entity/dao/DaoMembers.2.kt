package com.app.base.business.network.entity.dao

import com.app.base.business.network.HttpResponse
import com.app.base.business.network.entity.dao.DaoMembers
import okhttp3.RequestBody

/**
 * 获取doa成员
 */
internal suspend fun daoMembers(body: RequestBody): HttpResponse<List<DaoMembers>> =
    HttpDaoRequest.service.daoMembers(body)
