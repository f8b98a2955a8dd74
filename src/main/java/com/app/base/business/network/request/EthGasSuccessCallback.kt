/*
 * Shared no-op callback that accepts a nullable TransferFee and ignores it.
 */
package com.app.base.business.network.request

import com.app.base.business.network.entity.wallet.TransferFee

object EthGasSuccessCallback : Function1<TransferFee?, Unit> {

    override fun invoke(p1: TransferFee?) {
    }

}
