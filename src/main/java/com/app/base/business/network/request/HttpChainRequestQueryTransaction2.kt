package com.app.base.business.network.request

// 空回调，忽略错误码和错误信息
internal val HttpChainRequestQueryTransaction2 =
    { _: Int, _: String -> }
