/*
 * Calls the service's getTransactionCount with the caller's body through HttpRequest.launch. The
 * launch gets the request block plus success, complete and error handlers that relay to the
 * caller.
 */
package com.app.base.business.network.request

import com.app.base.business.network.HttpRequest
import com.app.base.business.network.HttpResponse
import okhttp3.RequestBody
import rpc.TransactionCountResult

/**
 * @param success 接口请求成功
 * @param error 接口请求失败
 * @param complete 请求结束
 */
fun getTransactionCount(
        param: RequestBody,
        success: (http: TransactionCountResult?) -> Unit = { },
        error: (errCode: Int, errMessage: String) -> Unit = { _, _ -> }
        , complete: () -> Unit = { }
) {
    // Failure takes one of two routes. Errors raised by launch keep their own code and message,
    // while a rejected response is mapped to data.error's values or to -1 and "FAIL".
    HttpRequest.launch<HttpResponse<TransactionCountResult>>(
            requestBlock = {
                HttpChainRequest.service.getTransactionCount(param)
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
