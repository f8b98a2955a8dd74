/*
 * Singleton Int-and-String-to-Unit function whose invoke ignores both arguments and returns.
 */
package com.app.base.business.network.request

/**
 * 邀请群信息失败回调
 */
internal object DaoInviteGroupInfoFailure : Function2<Int, String, Unit> {
    override fun invoke(p1: Int, p2: String) {
    }
}
