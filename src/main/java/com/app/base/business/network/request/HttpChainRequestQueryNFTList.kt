package com.app.base.business.network.request

import com.app.base.business.network.HttpResponse
import com.app.base.business.network.entity.wallet.NFTEntity
import okhttp3.RequestBody

// 查询NFT列表
internal suspend inline fun queryNFTList(body: RequestBody): HttpResponse<List<NFTEntity>> =
    HttpChainRequest.service.queryNFTList(body)
