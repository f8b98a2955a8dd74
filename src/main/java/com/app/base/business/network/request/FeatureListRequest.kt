/*
 * Passes the request body straight to the service's featureList call and returns its result.
 */
package com.app.base.business.network.request

import okhttp3.RequestBody

private suspend fun featureListRequest(param: RequestBody) = HttpFeatureRequest.service.featureList(param)
