/*
 * Passes the body to the service's ethEstimateGas inside HttpRequest.launch. A response that
 * isReqSuccess accepts hands its data to success, and that data may be null.
 */
package com.app.base.business.network.request

import com.app.base.business.network.HttpRequest
import com.app.base.business.network.HttpResponse
import okhttp3.RequestBody
import rpc.EthEstimateGasResult

/**
 * @param success 接口请求成功
 * @param error 接口请求失败
 * @param complete 请求结束
 */
fun ethEstimateGas(
        param: RequestBody,
        success: (http: EthEstimateGasResult?) -> Unit = { },
        error: (errCode: Int, errMessage: String) -> Unit = { _, _ -> }
        , complete: () -> Unit = { }
) {
    // A response that isReqSuccess rejects still counts as a failure. error receives data.error's
    // code and message, with -1 and "FAIL" as defaults. For example, a null data gives (-1,
    // "FAIL").
    HttpRequest.launch<HttpResponse<EthEstimateGasResult>>(
            requestBlock = {
                HttpChainRequest.service.ethEstimateGas(param)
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
