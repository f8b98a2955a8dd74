/*
 * Forwards the body to service.emojiSort through IHttp.executeRequest, which receives the
 * callbacks unchanged.
 */
package com.app.base.business.network.request

import okhttp3.RequestBody

/**
 * 更改表情排列
 * */
fun HttpDaoRequest.emojiSort(body: RequestBody,
                             success:(data:Any?)->Unit = {},
                             fail: (Int, String) -> Unit = { _, _ -> },
                             complete: () -> Unit = {}){
    // The service call is wrapped in a lambda, so executeRequest decides when it runs; each
    // callback defaults to a no-op.
    return IHttp.executeRequest(
        request = { HttpDaoRequest.service.emojiSort(body) },
        success =  success,
        fail = fail,
        complete = complete
    )
}
