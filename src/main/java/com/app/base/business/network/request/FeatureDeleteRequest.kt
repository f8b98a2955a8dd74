/*
 * Passes the request body straight to the service's featureDelete call and returns its result.
 */
package com.app.base.business.network.request

import okhttp3.RequestBody

private suspend fun featureDeleteRequest(param: RequestBody) = HttpFeatureRequest.service.featureDelete(param)
