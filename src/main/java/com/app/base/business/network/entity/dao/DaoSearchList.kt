/*
 * Suspends while sending the request body to HttpDaoRequest.service.daoSearchList, returning its
 * HttpResponse that wraps an ArrayList of DaoList.
 */
package com.app.base.business.network.entity.dao

import com.app.base.business.network.HttpResponse
import com.app.base.business.network.request.HttpDaoRequest
import com.app.base.business.network.entity.dao.DaoList
import okhttp3.RequestBody

internal suspend fun daoSearchList(body: RequestBody): HttpResponse<ArrayList<DaoList>> =
    HttpDaoRequest.service.daoSearchList(body)
