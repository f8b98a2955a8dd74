package com.app.base.business.network.request

import com.app.base.business.network.HttpResponse
import com.app.base.business.network.entity.feature.CommentMineList
import okhttp3.RequestBody

/**
 * 我的评论列表请求函数
 *
 * @param body 请求体
 * @return HttpResponse<List<CommentMineList>> 响应数据
 */
suspend fun featureMyCommentListCall(body: RequestBody): HttpResponse<List<CommentMineList>?> {
    // Passes the body through unchanged; no request is built here.
    return HttpFeatureRequest.service.featureMyCommentList(body)
}
