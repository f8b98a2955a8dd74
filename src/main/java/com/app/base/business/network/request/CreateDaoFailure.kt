/*
 * Singleton Int-and-String-to-Unit function whose invoke ignores both arguments and returns.
 */
package com.app.base.business.network.request

/**
 * 创建群失败回调
 */
internal object CreateDaoFailure : Function2<Int, String, Unit> {
    override fun invoke(p1: Int, p2: String) {
    }
}
