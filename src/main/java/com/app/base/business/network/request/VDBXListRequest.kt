package com.app.base.business.network.request

import com.app.base.business.network.HttpResponse
import com.app.base.business.network.entity.dao.VDBXBalance

import okhttp3.RequestBody

/** VDBX资产 */
suspend fun vDeboxBalanceRequest(body: RequestBody): HttpResponse<VDBXBalance?> =
    HttpDataRequest.service.vDeboxBalance(
        body
    )
