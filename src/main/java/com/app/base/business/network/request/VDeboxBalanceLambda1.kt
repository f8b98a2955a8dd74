/*
 * Wraps the VDBX balance request in a cold flow that emits its data once and then runs a caller
 * hook; vDeboxBalanceHttpFlow hands that flow, with a completion handler attached, to onHttpFlow.
 */
package com.app.base.business.network.request

import com.app.base.business.network.entity.dao.VDBXBalance
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import okhttp3.RequestBody

fun vDeboxBalanceRequestFlow(
    body: RequestBody,
    block: suspend () -> Unit
) = flow {
    val response = vDeboxBalanceRequest(body)
    val pageInfo = response.data ?: throw ApiException(ResultCode.HTTP_EMPTY_RESULT)
    emit(pageInfo)
    // Runs only after the collector has handled the emitted balance; the callback variant passes
    // an empty block.
    block.invoke()
}

fun vDeboxBalanceHttpFlow(
    body: RequestBody,
    onSuccess: (VDBXBalance?) -> Unit = {},
    onFailure: (Int, String) -> Unit = { _, _ -> },
    onCompletion: () -> Unit = {}
) {
    // onCompletion is attached to the flow's completion, so it fires on success and on failure.
    onHttpFlow(flow = vDeboxBalanceRequestFlow(body) {}.onCompletion { onCompletion.invoke() },
        onSuccess = onSuccess,
        onFailure = onFailure)
}
