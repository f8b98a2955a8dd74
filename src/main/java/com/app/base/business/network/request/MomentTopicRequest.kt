/*
 * Forwards the body to HttpFeatureRequest.service.momentTopic and returns that response unchanged;
 * it suspends, and the list inside may be null.
 */
package com.app.base.business.network.request

import com.app.base.business.network.HttpResponse
import com.app.base.business.network.entity.feature.FeatureList

import okhttp3.RequestBody

suspend fun momentTopicRequest(body: RequestBody): HttpResponse<List<FeatureList>?> {
    return HttpFeatureRequest.service.momentTopic(body)
}
