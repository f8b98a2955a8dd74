/*
 * Token transfer success callback taking a nullable TransferToken; the empty body ignores it.
 */
package com.app.base.business.network.request

import com.app.base.business.network.entity.dao.TransferToken

internal val TransferTokenSuccessHandler = lambda@{ it: TransferToken? ->

}
