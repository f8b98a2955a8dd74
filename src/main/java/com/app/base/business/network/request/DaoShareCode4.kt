/*
 * Passes the request body to HttpDaoRequest.service.daoShareCode and returns its HttpResponse
 * typed with DaoShareCode, unchanged; callable only from suspend code.
 */
package com.app.base.business.network.request

import com.app.base.business.network.HttpResponse
import com.app.base.business.network.entity.dao.DaoShareCode
import okhttp3.RequestBody

suspend fun daoShareCode4(body: RequestBody): HttpResponse<DaoShareCode> {
    return HttpDaoRequest.service.daoShareCode(body)
}
