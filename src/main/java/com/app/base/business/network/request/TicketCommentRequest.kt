/*
 * Suspends while posting a ticket comment, whose body comes from the ParamsUtils builder's
 * requestBody().
 */
package com.app.base.business.network.request

import com.app.base.business.network.ParamsUtils

internal suspend fun ticketCommentRequest(builder: ParamsUtils) =
        HttpDaoRequest.service.ticketComment(builder.requestBody())
