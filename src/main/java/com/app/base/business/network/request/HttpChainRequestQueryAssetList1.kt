/*
 * Loads a list of AssetListEntity from the service's queryAssetList through HttpRequest.launch,
 * using the same success, error and complete relay as the chain-call wrappers.
 */
package com.app.base.business.network.request

import com.app.base.business.network.HttpRequest
import com.app.base.business.network.HttpResponse
import com.app.base.business.network.entity.assets.AssetListEntity
import okhttp3.RequestBody

/**
 * @param success 接口请求成功
 * @param error 接口请求失败
 * @param complete 请求结束
 */
fun queryAssetList(
        param: RequestBody,
        success: (http: List<AssetListEntity>?) -> Unit = { },
        error: (errCode: Int, errMessage: String) -> Unit = { _, _ -> }
        , complete: () -> Unit = { }
) {
    // The response is typed as a MutableList, but success receives it as a read-only List. A
    // rejected response reports the fixed pair -1 and "FAIL" rather than any server-supplied code
    // or message.
    HttpRequest.launch<HttpResponse<MutableList<AssetListEntity>>>(
            requestBlock = {
                HttpChainRequest.service.queryAssetList(param)
            },
            success = {
                if (isReqSuccess(it))
                    success.invoke(it.data)
                else
                    error.invoke(-1, "FAIL")
            },
            complete = {
                complete.invoke()
            },
            error = { errCode: Int, errMessage: String ->
                error.invoke(errCode, errMessage)
            }
    )
}
