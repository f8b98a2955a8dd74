package com.app.base.business.network.request

import com.app.base.business.network.HttpResponse
import com.app.base.business.network.entity.wallet.TokenViewTrading
import okhttp3.RequestBody

// 查询交易记录
internal suspend inline fun queryTransaction(body: RequestBody): HttpResponse<MutableList<TokenViewTrading>> =
    HttpChainRequest.service.queryTransaction(body)
