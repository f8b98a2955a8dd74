package com.app.base.business.network.request

import com.app.base.business.network.HttpResponse
import okhttp3.RequestBody
import rpc.SendTransactionResult

// 发送交易
internal suspend inline fun sendTransaction(body: RequestBody): HttpResponse<SendTransactionResult> =
    HttpChainRequest.service.sendTransaction(body)
