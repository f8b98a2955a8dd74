/*
 * Wraps the userDaoList service call in a suspend lambda that is run later.
 */
package com.app.base.business.network.request

import com.app.base.business.network.HttpResponse
import com.app.base.business.network.entity.dao.GroupInfoItem
import kotlinx.coroutines.CoroutineScope
import okhttp3.RequestBody

/**
 * Calling this sends nothing; body is captured and sent only when the returned lambda runs in a
 * CoroutineScope.
 */
private  fun userDaoListRequest(body: RequestBody): suspend CoroutineScope.() -> HttpResponse<List<GroupInfoItem>> = {
    HttpDaoRequest.service.userDaoList(body)
}
