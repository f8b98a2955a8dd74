/*
 * Suspends on HttpChainRequest.service.queryBSCGas() and returns its TransferFee response
 * unchanged.
 */
package com.app.base.business.network.request

import com.app.base.business.network.HttpResponse
import com.app.base.business.network.entity.wallet.TransferFee

suspend fun fetchBscGas(): HttpResponse<TransferFee> {
    return HttpChainRequest.service.queryBSCGas()
}
