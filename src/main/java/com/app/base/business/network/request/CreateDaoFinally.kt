/*
 * Singleton no-argument function object; its invoke returns Unit without doing any work.
 */
package com.app.base.business.network.request

/**
 * 创建群结束回调
 */
internal object CreateDaoFinally : Function0<Unit> {
    override fun invoke() {
    }
}
