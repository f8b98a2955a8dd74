package com.app.base.business.network.request

// 空回调
internal val HttpChainRequestSendTransaction3 =
    { }
