/*
 * Singleton callback that takes a nullable TicketReply and returns Unit without reading it.
 */
package com.app.base.business.network.request

import com.app.base.business.network.entity.dao.TicketReply

object HttpDaoRequestTicketComment1: Function1<TicketReply?, Unit> {
    override fun invoke(p1: TicketReply?) {
    }

}
