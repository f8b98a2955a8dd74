/*
 * Posts the body to service.joinDao through IHttp.executeRequest; the response is typed Any?, so
 * success gets untyped data.
 */
package com.app.base.business.network.request

import okhttp3.RequestBody

/**
 * 申请进组
 * */
public fun HttpDaoRequest.joinDao(body: RequestBody,
                                 success:(data:Any?)->Unit = {},
                                 fail: (Int, String) -> Unit = { _, _ -> },
                                 complete: () -> Unit = {}){
    // Any callback left out falls back to a no-op, so a call with only the body compiles and its
    // outcome goes unobserved.
    return IHttp.executeRequest(
        request = { HttpDaoRequest.service.joinDao(body) },
        success =  success,
        fail = fail,
        complete = complete
    )
}
