/*
 * Fetches the ticket list with one request body, sending it to one of two service endpoints chosen
 * by role.
 */
package com.app.base.business.network.request

import com.app.base.business.network.HttpResponse
import com.app.base.business.network.entity.dao.TicketList
import okhttp3.RequestBody

internal suspend fun ticketListRequest(isAdmin:Boolean,body: RequestBody) :HttpResponse<List<TicketList>>{
  // With isAdmin true the call goes to ticketListMOD, otherwise to ticketList; both yield the same
  // response type.
  return if (isAdmin) {
   HttpDaoRequest.service.ticketListMOD(body)
  } else {
   HttpDaoRequest.service.ticketList(body)
  }
}
