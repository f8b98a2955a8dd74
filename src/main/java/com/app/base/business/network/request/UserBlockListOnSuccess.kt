/*
 * A success callback taking a nullable BlockListEntity list; every input, null included, is
 * ignored.
 */
package com.app.base.business.network.request

import com.app.base.business.network.entity.mine.BlockListEntity

private object UserBlockListOnSuccess : ((List<BlockListEntity>?) -> Unit) {
    override fun invoke(data: List<BlockListEntity>?) {

    }
}
