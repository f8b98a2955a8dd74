/*
 * Calls the service's ethCall with the given body through HttpRequest.launch and maps the response
 * onto the caller's callbacks, passing launch errors and completion on unchanged.
 */
package com.app.base.business.network.request

import com.app.base.business.network.HttpRequest
import com.app.base.business.network.HttpResponse
import okhttp3.RequestBody
import rpc.EthCallResult

/**
 * @param success 接口请求成功
 * @param error 接口请求失败
 * @param complete 请求结束
 */
fun ethCall(
        param: RequestBody,
        success: (http: EthCallResult?) -> Unit = { },
        error: (errCode: Int, errMessage: String) -> Unit = { _, _ -> }
        , complete: () -> Unit = { }
) {
    // When isReqSuccess rejects a response, error gets the result's own error code and message. If
    // data or its error is null, these default to -1 and "FAIL".
    HttpRequest.launch<HttpResponse<EthCallResult>>(
            requestBlock = {
                HttpChainRequest.service.ethCall(param)
            },
            success = {
                if (isReqSuccess(it))
                    success.invoke(it.data)
                else
                    error.invoke(it.data?.error?.code?:-1, it.data?.error?.message?:"FAIL")
            },
            complete = {
                complete.invoke()
            },
            error = { errCode: Int, errMessage: String ->
                error.invoke(errCode, errMessage)
            }
    )
}
