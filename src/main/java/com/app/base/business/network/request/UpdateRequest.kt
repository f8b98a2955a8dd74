/*
 * Suspends on HttpDataRequest.service.update, which takes no request body, and returns its
 * response; the VersionEntity may be null.
 */
package com.app.base.business.network.request

import com.app.base.business.network.HttpResponse
import com.app.base.business.network.entity.mine.VersionEntity

suspend fun updateRequest(): HttpResponse<VersionEntity?> {
    return HttpDataRequest.service.update()
}
