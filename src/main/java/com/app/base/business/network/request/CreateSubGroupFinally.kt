/*
 * Singleton no-argument function object; its invoke returns Unit without doing any work.
 */
package com.app.base.business.network.request

/**
 * 创建子群结束回调
 */
internal object CreateSubGroupFinally : Function0<Unit> {
    override fun invoke() {
    }
}
