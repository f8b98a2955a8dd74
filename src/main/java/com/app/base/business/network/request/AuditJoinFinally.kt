/*
 * Singleton no-argument function object; its invoke returns Unit without doing any work.
 */
package com.app.base.business.network.request

/**
 * 审核结束回调
 */
internal object AuditJoinFinally : Function0<Unit> {
    override fun invoke() {
    }
}
