/*
 * Suspends while sending the given RequestBody unchanged to the ticket creation endpoint.
 */
package com.app.base.business.network.request

import okhttp3.RequestBody

internal suspend fun ticketCreateRequest(body: RequestBody) =
        HttpDaoRequest.service.ticketCreate(body)
