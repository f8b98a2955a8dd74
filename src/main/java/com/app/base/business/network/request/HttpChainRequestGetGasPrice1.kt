/*
 * Calls the service's getGasPrice inside HttpRequest.launch, using the same callback contract as
 * the other request wrappers. Accepted data goes to success, everything else goes to error, and
 * complete is passed through.
 */
package com.app.base.business.network.request

import com.app.base.business.network.HttpRequest
import com.app.base.business.network.HttpResponse
import okhttp3.RequestBody
import rpc.GasPriceResult

/**
 * @param success 接口请求成功
 * @param error 接口请求失败
 * @param complete 请求结束
 */
fun getGasPrice(
        param: RequestBody,
        success: (http: GasPriceResult?) -> Unit = { },
        error: (errCode: Int, errMessage: String) -> Unit = { _, _ -> }
        , complete: () -> Unit = { }
) {
    // The code and message of a rejected response are read separately. A response with a code but
    // a null message yields that code plus "FAIL".
    HttpRequest.launch<HttpResponse<GasPriceResult>>(
            requestBlock = {
                HttpChainRequest.service.getGasPrice(param)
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
