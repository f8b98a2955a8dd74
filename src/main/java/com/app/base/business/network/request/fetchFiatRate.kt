/*
 * Suspends on HttpChainRequest.service.queryExchangeRate() and returns its FiatRate response
 * unchanged.
 */
package com.app.base.business.network.request

import com.app.base.business.network.HttpResponse
import com.app.base.business.network.entity.wallet.FiatRate

suspend fun fetchFiatRate(): HttpResponse<FiatRate> {
    return HttpChainRequest.service.queryExchangeRate()
}
