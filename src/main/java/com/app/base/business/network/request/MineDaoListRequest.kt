/*
 * Suspends while HttpDaoRequest.service.mineDaoList sends the body, and returns an HttpResponse
 * whose payload is a java.util.ArrayList of DaoList.
 */
package com.app.base.business.network.request

import com.app.base.business.network.HttpResponse
import com.app.base.business.network.entity.dao.DaoList
import java.util.ArrayList
import okhttp3.RequestBody

suspend fun mineDaoListRequest(body: RequestBody): HttpResponse<ArrayList<DaoList>> =
    HttpDaoRequest.service.mineDaoList(body)
