/*
 * Shared no-op callback that accepts a nullable list of TickerPrice and ignores it, null included.
 */
package com.app.base.business.network.request

import com.app.base.business.network.entity.wallet.TickerPrice

object ExchRateSuccessCallback : Function1<List<TickerPrice>?, Unit> {

    override fun invoke(p1: List<TickerPrice>?) {
    }

}
