/*
 * Singleton no-argument function object; its invoke returns Unit without doing any work.
 */
package com.app.base.business.network.request

/**
 * 邀请群信息结束回调
 */
internal object DaoInviteGroupInfoFinally : Function0<Unit> {
    override fun invoke() {
    }
}
