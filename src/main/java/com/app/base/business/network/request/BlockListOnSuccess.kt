/*
 * Singleton function object taking a nullable ArrayList of BlockEntity; invoking it ignores the
 * list, including null.
 */
package com.app.base.business.network.request

import com.app.base.business.network.entity.wallet.BlockEntity

object BlockListOnSuccess : (ArrayList<BlockEntity>?) -> Unit {
    override fun invoke(list: ArrayList<BlockEntity>?) {

    }
}
