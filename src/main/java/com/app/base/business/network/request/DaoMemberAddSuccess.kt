/*
 * Singleton one-argument function accepting any nullable value; invoke ignores it and returns.
 */
package com.app.base.business.network.request

/**
 * 添加成员成功回调
 */
internal object DaoMemberAddSuccess : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
    }
}
