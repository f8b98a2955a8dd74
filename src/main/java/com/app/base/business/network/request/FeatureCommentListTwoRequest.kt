/*
 * Keeps a request body and, on each suspend invocation, sends it through featureCommentListTwo on
 * HttpFeatureRequest.service. It returns an HttpResponse whose data may be a CommentEntity or
 * null, which callers must check.
 */
package com.app.base.business.network.request

import com.app.base.business.network.HttpResponse
import com.app.base.business.network.entity.feature.CommentEntity
import okhttp3.RequestBody

class FeatureCommentListTwoRequest(private val body: RequestBody) {
    suspend operator fun invoke(): HttpResponse<CommentEntity?> {
        return HttpFeatureRequest.service.featureCommentListTwo(body)
    }
}
