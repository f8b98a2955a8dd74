/*
 * Ticket details success callback taking a nullable TicketDetails; the empty body ignores it.
 */
package com.app.base.business.network.request

import com.app.base.business.network.entity.dao.TicketDetails

internal val TicketDetailsSuccessHandler = lambda@{ it: TicketDetails? ->

}
