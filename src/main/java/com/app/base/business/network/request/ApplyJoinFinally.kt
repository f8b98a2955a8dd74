/*
 * Singleton no-argument function object; its invoke returns Unit without doing any work.
 */
package com.app.base.business.network.request

/**
 * 申请结束回调
 */
internal object ApplyJoinFinally : Function0<Unit> {
    override fun invoke() {
    }
}
