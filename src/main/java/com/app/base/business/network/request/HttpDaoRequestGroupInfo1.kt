/*
 * Fetches a GroupInfo for the given body through service.groupInfo, with IHttp.executeRequest
 * running the call and holding the callbacks.
 */
package com.app.base.business.network.request

import com.app.base.business.network.entity.dao.GroupInfo

import okhttp3.RequestBody

/**
 * 获取群组信息
 * */
public fun HttpDaoRequest.groupInfo(body: RequestBody,
                                   success:(data:GroupInfo?)->Unit = {},
                                   fail: (Int, String) -> Unit = { _, _ -> },
                                   complete: () -> Unit = {}){
    // The service call is passed as a lambda rather than invoked here, so nothing is sent until
    // executeRequest calls it.
    return IHttp.executeRequest(
        request = { HttpDaoRequest.service.groupInfo(body) },
        success =  success,
        fail = fail,
        complete = complete
    )
}
