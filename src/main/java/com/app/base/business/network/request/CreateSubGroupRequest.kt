/*
 * Public suspending wrapper, unlike the internal ones, that forwards the body to
 * service.createSubGroup and returns its response.
 */
package com.app.base.business.network.request

import com.app.base.business.network.HttpResponse
import com.app.base.business.network.entity.dao.CreateSmallGroup

import okhttp3.RequestBody

suspend fun createSubGroupRequest(requestBody: RequestBody):HttpResponse<CreateSmallGroup>{
    return HttpDaoRequest.service.createSubGroup(requestBody)
}
