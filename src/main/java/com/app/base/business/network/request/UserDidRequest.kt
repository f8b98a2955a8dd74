/*
 * Wraps the userDID service call in a suspend lambda that is run later.
 */
package com.app.base.business.network.request

import com.app.base.business.network.HttpResponse
import com.app.base.business.network.entity.dao.UserDID
import kotlinx.coroutines.CoroutineScope
import okhttp3.RequestBody

/**
 * Calling this sends nothing; body is captured until the lambda is invoked inside a
 * CoroutineScope.
 */
private  fun userDidRequest(body: RequestBody): suspend CoroutineScope.() -> HttpResponse<UserDID> = {
    HttpDaoRequest.service.userDID(body)
}
