/*
 * Keeps a request body and, when invoked as a suspend operator, forwards it to
 * featureCommentDelete on HttpFeatureRequest.service. It returns that response unchanged to the
 * caller.
 */
package com.app.base.business.network.request

import com.app.base.business.network.HttpResponse
import okhttp3.RequestBody

class FeatureCommentDeleteRequest(private val body: RequestBody) {

    suspend operator fun invoke(): HttpResponse<Any> {
        return HttpFeatureRequest.service.featureCommentDelete(body)
    }
}
