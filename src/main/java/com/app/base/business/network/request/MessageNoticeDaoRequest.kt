/*
 * Suspends on HttpDaoRequest.service.messageNotice with no arguments, and returns its HttpResponse
 * typed as DaoNotice.
 */
package com.app.base.business.network.request

import com.app.base.business.network.HttpResponse
import com.app.base.business.network.entity.dao.DaoNotice

suspend fun messageNoticeDaoRequest(): HttpResponse<DaoNotice> =
    HttpDaoRequest.service.messageNotice()
