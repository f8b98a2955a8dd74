/*
 * Shared no-op callback that accepts a nullable FiatRate and ignores it.
 */
package com.app.base.business.network.request

import com.app.base.business.network.entity.wallet.FiatRate

object FiatRateSuccessCallback : Function1<FiatRate?, Unit> {

    override fun invoke(p1: FiatRate?) {
    }

}
