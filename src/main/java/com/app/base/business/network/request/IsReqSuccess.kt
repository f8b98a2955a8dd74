package com.app.base.business.network.request

import com.app.base.business.network.HttpResponse
import rpc.RpcResult

/**
 * A response is accepted when its code is 0 or 1, as HttpRequest counts success, and, for a chain
 * JSON-RPC answer, when that answer carries no error object.
 */
fun isReqSuccess(response: HttpResponse<*>): Boolean =
    (response.code == 0 || response.code == 1) && (response.data as? RpcResult<*>)?.error == null
