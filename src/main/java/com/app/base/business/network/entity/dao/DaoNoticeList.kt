/*
 * Holds one notice entry for a group; daoNoticeList passes a request body to
 * HttpDaoRequest.service and returns a mutable list of these inside HttpResponse.
 */
package com.app.base.business.network.entity.dao

import com.app.base.business.network.HttpResponse
import com.app.base.business.network.request.HttpDaoRequest
import okhttp3.RequestBody

class DaoNoticeList {
    var id: String = ""
    var status = 0
    var type = 0
    var user_id: String = ""
    var group_id: String = ""
    var content: String = ""
    var pic: String = ""
    var name: String = ""
    var alias_name: String? = ""
    /**
     * Here time is a nullable String, unlike the Long in DaoNotice.
     */
    var time: String? = ""
    var pic_sudoku: List<String>? = null
    var redirect: String? = ""
    var colors: List<String>? = null
}

internal suspend fun daoNoticeList(body: RequestBody): HttpResponse<MutableList<DaoNoticeList>> =
    HttpDaoRequest.service.daoNoticeList(body)
