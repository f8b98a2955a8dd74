/*
 * Suspends while sending the given RequestBody unchanged to the ticket details endpoint.
 */
package com.app.base.business.network.request

import okhttp3.RequestBody

internal suspend fun ticketDetailsRequest(body: RequestBody) =
        HttpDaoRequest.service.ticketDetails(body)
