package com.app.base.business.network.request

import com.app.base.business.network.HttpResponse
import com.app.base.business.network.entity.mine.VDBXEntity

import okhttp3.RequestBody

/** VDBX明细 */
suspend fun vDBXListRequest(body: RequestBody): HttpResponse<VDBXEntity> =
    HttpDataRequest.service.vDBXList(body)
