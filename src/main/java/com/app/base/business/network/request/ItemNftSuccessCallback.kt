/*
 * Shared no-op callback that accepts a nullable list of NFTListEntity and ignores it, null
 * included.
 */
package com.app.base.business.network.request

import com.app.base.business.network.entity.wallet.NFTListEntity

object ItemNftSuccessCallback :
    Function1<List<NFTListEntity>?, Unit> {

    override fun invoke(p1: List<NFTListEntity>?) {
    }

}
