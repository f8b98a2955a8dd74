/*
 * Requests a DaoList for the given body from service.groupByCode, handing the call and all three
 * callbacks to IHttp.executeRequest.
 */
package com.app.base.business.network.request

import com.app.base.business.network.entity.dao.DaoList

import okhttp3.RequestBody

/**
 * 根据编号获取群组信息
 * */
public fun HttpDaoRequest.groupByCode(body: RequestBody,
                                     success:(data: DaoList?)->Unit = {},
                                     fail: (Int, String) -> Unit = { _, _ -> },
                                     complete: () -> Unit = {}){
    // success may receive null, so callers must check the DaoList before use; an omitted fail or
    // complete callback does nothing.
    return IHttp.executeRequest(
        request = { HttpDaoRequest.service.groupByCode(body) },
            success = success,
            fail = fail,
            complete = complete
    )
}
