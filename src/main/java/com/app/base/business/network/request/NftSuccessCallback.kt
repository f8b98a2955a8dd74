/*
 * Shared no-op callback that accepts a nullable list of NFTEntity and ignores it.
 */
package com.app.base.business.network.request

import com.app.base.business.network.entity.wallet.NFTEntity

object NftSuccessCallback : Function1<List<NFTEntity>?, Unit> {

    override fun invoke(p1: List<NFTEntity>?) {
    }

}
