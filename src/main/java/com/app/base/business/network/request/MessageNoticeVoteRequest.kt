/*
 * Calls the messageNotice overload that takes a request body, so the HttpResponse carries
 * VoteNotice rather than DaoNotice.
 */
package com.app.base.business.network.request

import com.app.base.business.network.HttpResponse
import com.app.base.business.network.entity.vote.VoteNotice
import okhttp3.RequestBody

suspend fun messageNoticeVoteRequest(body: RequestBody): HttpResponse<VoteNotice> =
    HttpDaoRequest.service.messageNotice(body)
