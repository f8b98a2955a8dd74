/*
 * Forwards the caller's RequestBody untouched to queryExchRate on HttpChainRequest.service,
 * suspending until the TickerPrice list response returns.
 */
package com.app.base.business.network.request

import com.app.base.business.network.HttpResponse
import com.app.base.business.network.entity.wallet.TickerPrice
import okhttp3.RequestBody

suspend fun fetchExchRate(body: RequestBody): HttpResponse<MutableList<TickerPrice>> {
    return HttpChainRequest.service.queryExchRate(body)
}
