package com.app.base.business.network.request

import com.app.base.business.network.HttpResponse
import com.app.base.business.network.entity.wallet.BlockEntity

/**
 * Request the block list from the server
 */
suspend fun blockListRequest(): HttpResponse<ArrayList<BlockEntity>?> {
    // Returns the service response as is, wrapping a mutable ArrayList of blocks.
    return HttpDataRequest.service.blockList()
}
