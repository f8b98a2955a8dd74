package com.app.base.business.network.request

import com.app.base.business.network.entity.wallet.TokenViewTrading

// 空回调，忽略交易列表
internal val HttpChainRequestQueryTransaction1 =
    { list: List<TokenViewTrading>? -> }
