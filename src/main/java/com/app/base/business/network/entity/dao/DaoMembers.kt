/*
 * Holds one group member's flags as ints and profile fields; daoMembers passes a request body to
 * HttpDaoRequest.service and returns a list of these wrapped in HttpResponse.
 */
package com.app.base.business.network.entity.dao

import com.app.base.business.network.HttpResponse
import com.app.base.business.network.request.HttpDaoRequest
import okhttp3.RequestBody

class DaoMembers{
    var is_founder = 0
    var is_join = 0
    var is_admin = 0
    var user_id: String = ""
    var pic: String = ""
    var name: String = ""
    var alias_name: String? = ""
    var address: String = ""
    var chain_id: Long = 1
    var is_builder = 0
    var colors: List<String>? = null
    var identity: List<UserLabel>? = null
}

/**
 * 获取doa成员
 */
internal suspend fun daoMembers(body: RequestBody): HttpResponse<List<DaoMembers>> =
    HttpDaoRequest.service.daoMembers(body)
