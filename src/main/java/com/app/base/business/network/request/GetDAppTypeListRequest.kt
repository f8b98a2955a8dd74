package com.app.base.business.network.request

import com.app.base.business.network.HttpResponse
import com.app.base.business.network.entity.dapp.DAppTypeList

/**
 * Request the DApp type list of a chain from the server
 */
suspend fun getDAppTypeListRequest(chain:String): HttpResponse<ArrayList<DAppTypeList>?> {
    // The chain string is passed to the service unchanged, with no trimming or validation.
    return HttpDataRequest.service.getDAppTypeList(chain)
}
