package com.app.base.business.network.request

import com.app.base.business.network.HttpResponse
import com.app.base.business.network.entity.BannerEntity

/**
 * Request the banner to the server
 */
suspend fun bannerRequest(): HttpResponse<List<BannerEntity>?> {
    // Suspends until the service call returns; the call runs on the coroutine's dispatcher.
    return HttpDataRequest.service.banner()
}
