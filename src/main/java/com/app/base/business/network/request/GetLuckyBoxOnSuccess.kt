/*
 * Singleton function object taking a nullable LuckyBoxInfo; invoking it ignores the value,
 * including null.
 */
package com.app.base.business.network.request

import com.app.base.business.network.entity.luckybox.LuckyBoxInfo

object GetLuckyBoxOnSuccess : (LuckyBoxInfo?) -> Unit {
    override fun invoke(info: LuckyBoxInfo?) {

    }
}
