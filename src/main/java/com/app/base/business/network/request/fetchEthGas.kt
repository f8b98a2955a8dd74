/*
 * Suspends on HttpChainRequest.service.queryEthGas() and returns its TransferFee response
 * unchanged.
 */
package com.app.base.business.network.request

import com.app.base.business.network.HttpResponse
import com.app.base.business.network.entity.wallet.TransferFee

suspend fun fetchEthGas(): HttpResponse<TransferFee> {
    return HttpChainRequest.service.queryEthGas()
}
