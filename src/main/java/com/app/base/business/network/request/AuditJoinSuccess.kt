/*
 * Singleton one-argument function accepting any nullable value; invoke ignores it and returns.
 */
package com.app.base.business.network.request

/**
 * 审核成功回调
 */
internal object AuditJoinSuccess : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
    }
}
