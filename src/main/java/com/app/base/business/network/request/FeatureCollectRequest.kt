/*
 * Keeps a ready-made request body and, when invoked from a coroutine, passes it to featureCollect
 * on HttpFeatureRequest.service. It returns that call's HttpResponse unchanged.
 */
package com.app.base.business.network.request

import com.app.base.business.network.HttpResponse
import okhttp3.RequestBody

class FeatureCollectRequest(private val body: RequestBody) {

    /**
     * Because this is an invoke operator, callers write FeatureCollectRequest(body)() inside a
     * suspend context, and the same body is sent on every call.
     */
    suspend operator fun invoke(): HttpResponse<Any> {
        return HttpFeatureRequest.service.featureCollect(body)
    }
}
