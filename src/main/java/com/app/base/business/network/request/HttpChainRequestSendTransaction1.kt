package com.app.base.business.network.request

import rpc.SendTransactionResult

// 空回调，忽略发送结果
internal val HttpChainRequestSendTransaction1 =
    { _: SendTransactionResult? -> }
