package com.app.base.business.network.entity.dao

import com.app.base.business.network.HttpResponse
import com.app.base.business.network.entity.dao.DaoNoticeList
import okhttp3.RequestBody

/**
 * Sends the body unchanged; the typed response wraps a list of DaoNoticeList.
 */
internal suspend fun daoNoticeList(body: RequestBody): HttpResponse<List<DaoNoticeList>> =
    HttpDaoRequest.service.daoNoticeList(body)
