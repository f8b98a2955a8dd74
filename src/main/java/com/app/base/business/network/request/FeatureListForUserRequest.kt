/*
 * Picks the service call by mineType: 1 gives praise, 2 gives collect, and any other value,
 * including 0 or negatives, gives personal.
 */
package com.app.base.business.network.request

import okhttp3.RequestBody

internal suspend fun featureListForUserRequest(mineType: Int, param: RequestBody) = when (mineType) {
    1 -> HttpFeatureRequest.service.featureListPraise(param)
    2 -> HttpFeatureRequest.service.featureListCollect(param)
    else -> HttpFeatureRequest.service.featureListPersonal(param)
}
