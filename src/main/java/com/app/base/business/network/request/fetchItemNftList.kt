/*
 * Forwards the caller's RequestBody untouched to queryItemNFTList on HttpChainRequest.service,
 * suspending until the NFTListEntity list response returns.
 */
package com.app.base.business.network.request

import com.app.base.business.network.HttpResponse
import com.app.base.business.network.entity.wallet.NFTListEntity
import okhttp3.RequestBody

suspend fun fetchItemNftList(body: RequestBody): HttpResponse<MutableList<NFTListEntity>> {
    return HttpChainRequest.service.queryItemNFTList(body)
}
