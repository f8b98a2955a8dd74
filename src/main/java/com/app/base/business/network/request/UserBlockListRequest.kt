/*
 * Wraps the block-list service call in a suspend lambda that is run later.
 */
package com.app.base.business.network.request

import com.app.base.business.network.HttpResponse
import com.app.base.business.network.entity.mine.BlockListEntity
import kotlinx.coroutines.CoroutineScope
import okhttp3.RequestBody

/**
 * Calling this sends nothing; body is captured, and userBlockList runs only when the returned
 * lambda is invoked in a CoroutineScope.
 */
private fun userBlockListRequest(body: RequestBody): suspend CoroutineScope.() -> HttpResponse<List<BlockListEntity>> = {
    HttpDaoRequest.service.userBlockList(body)
}
