/*
 * Wraps the VDBX detail request in a cold flow that emits its data once and then runs a caller
 * hook; vDBXListHttpFlow passes that flow, with a completion handler attached, to onHttpFlow.
 */
package com.app.base.business.network.request

import com.app.base.business.network.entity.mine.VDBXEntity
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import okhttp3.RequestBody

fun vDBXListRequestFlow(
    body: RequestBody,
    block: suspend () -> Unit
) = flow {
    val response = vDBXListRequest(body)
    // Null data throws ApiException(HTTP_EMPTY_RESULT) before emit, so the collector gets nothing
    // and block never runs.
    val pageInfo = response.data ?: throw ApiException(ResultCode.HTTP_EMPTY_RESULT)
    emit(pageInfo)
    block.invoke()
}

fun vDBXListHttpFlow(
    body: RequestBody,
    onSuccess: (VDBXEntity?) -> Unit = {},
    onFailure: (Int, String) -> Unit = { _, _ -> },
    onCompletion: () -> Unit = {}
) {
    // onCompletion is attached to the flow's completion, so it fires on success and on failure.
    onHttpFlow(flow = vDBXListRequestFlow(body) {}.onCompletion { onCompletion.invoke() },
        onSuccess = onSuccess,
        onFailure = onFailure)
}
