/*
 * Ticket list success callback taking a nullable list; null and empty lists are ignored alike.
 */
package com.app.base.business.network.request

import com.app.base.business.network.entity.dao.TicketList

internal val TicketListSuccessHandler = lambda@{ it: List<TicketList>? ->

}
