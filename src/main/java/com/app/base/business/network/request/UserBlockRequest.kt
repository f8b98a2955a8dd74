/*
 * Defers the userBlock service call until the returned suspend lambda runs.
 */
package com.app.base.business.network.request

import com.app.base.business.network.HttpResponse
import kotlinx.coroutines.CoroutineScope
import okhttp3.RequestBody

/**
 * The response payload is typed Any, so callers get no specific result shape.
 */
private fun userBlockRequest(body: RequestBody): suspend CoroutineScope.() -> HttpResponse<Any> = {
    HttpDaoRequest.service.userBlock(body)
}
