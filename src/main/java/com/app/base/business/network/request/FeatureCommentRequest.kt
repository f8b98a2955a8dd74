/*
 * Keeps a ParamsUtils builder and, when invoked from a coroutine, sends the builder's
 * requestBody() through featureComment on HttpFeatureRequest.service. It returns an HttpResponse
 * whose data may be a CommentList or null.
 */
package com.app.base.business.network.request

import com.app.base.business.network.HttpResponse
import com.app.base.business.network.ParamsUtils
import com.app.base.business.network.entity.feature.CommentList

class FeatureCommentRequest(private val builder: ParamsUtils) {
    suspend operator fun invoke(): HttpResponse<CommentList?> {
        // requestBody() is called here, at invocation time rather than at construction, so every
        // call to invoke builds the body again from the builder.
        return HttpFeatureRequest.service.featureComment(builder.requestBody())
    }
}
