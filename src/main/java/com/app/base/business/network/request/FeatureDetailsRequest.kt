/*
 * Passes the request body straight to the service's featureDetails call and returns its result.
 */
package com.app.base.business.network.request

import okhttp3.RequestBody

private suspend fun featureDetailsRequest(param: RequestBody) = HttpFeatureRequest.service.featureDetails(param)
