/*
 * Singleton no-argument function object; its invoke returns Unit without doing any work.
 */
package com.app.base.business.network.request

/**
 * 添加成员结束回调
 */
internal object DaoMemberAddFinally : Function0<Unit> {
    override fun invoke() {
    }
}
