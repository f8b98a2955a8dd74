package com.app.base.business.network.request

import com.app.base.business.network.HttpResponse
import com.app.base.business.network.entity.dapp.DAppList

/**
 * Request the DApp list of a chain and type from the server
 */
suspend fun getDAppListRequest(chain:String, type: Int): HttpResponse<ArrayList<DAppList>?> {
    // The type goes to the service as a decimal string, so 3 is sent as "3".
    return HttpDataRequest.service.getDAppList(chain, type.toString())
}
