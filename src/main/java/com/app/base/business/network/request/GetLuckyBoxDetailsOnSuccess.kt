/*
 * Singleton function object taking a nullable LuckyBoxDetails; invoking it ignores the value,
 * including null.
 */
package com.app.base.business.network.request

import com.app.base.business.network.entity.luckybox.LuckyBoxDetails

object GetLuckyBoxDetailsOnSuccess : (LuckyBoxDetails?) -> Unit {
    override fun invoke(details: LuckyBoxDetails?) {

    }
}
