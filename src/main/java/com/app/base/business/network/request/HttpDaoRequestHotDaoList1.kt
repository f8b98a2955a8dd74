/*
 * Fetches a list of DaoList entries via service.hotDaoList, leaving execution and result handling
 * to IHttp.executeRequest.
 */
package com.app.base.business.network.request

import com.app.base.business.network.entity.dao.DaoList

import java.util.ArrayList

import okhttp3.RequestBody

/**
 * 获取推荐个人群组
 * */
public fun HttpDaoRequest.hotDaoList(body: RequestBody,
                                    success:(data: ArrayList<DaoList>?)->Unit = {},
                                    fail: (Int, String) -> Unit = { _, _ -> },
                                    complete: () -> Unit = {}){
    // success receives a nullable java.util.ArrayList, so callers must handle null as well as an
    // empty list.
    return IHttp.executeRequest(
        request = { HttpDaoRequest.service.hotDaoList(body) },
        success =  success,
        fail = fail,
        complete = complete
    )
}
