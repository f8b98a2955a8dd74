/*
 * Wraps the service's getTransactionByHash call in HttpRequest.launch and turns its outcome into
 * success, error or complete callbacks. All three default to no-ops, so callers pass only the ones
 * they need.
 */
package com.app.base.business.network.request

import com.app.base.business.network.HttpRequest
import com.app.base.business.network.HttpResponse
import okhttp3.RequestBody
import rpc.TransactionByHashResult

/**
 * @param success 接口请求成功
 * @param error 接口请求失败
 * @param complete 请求结束
 */
fun getTransactionByHash(
    param: RequestBody,
    success: (http: TransactionByHashResult?) -> Unit = { },
    error: (errCode: Int, errMessage: String) -> Unit = { _, _ -> },
    complete: () -> Unit = { }
) {
    // success takes a nullable value because it.data is passed on without a null check once
    // isReqSuccess accepts the response.
    HttpRequest.launch<HttpResponse<TransactionByHashResult>>(
            requestBlock = {
                HttpChainRequest.service.getTransactionByHash(param)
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
