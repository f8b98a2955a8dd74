/*
 * Singleton function taking a nullable CreateSmallGroup; invoke ignores the value, including null,
 * and simply returns.
 */
package com.app.base.business.network.request

import com.app.base.business.network.entity.dao.CreateSmallGroup

/**
 * 创建子群成功回调
 */
internal object CreateSubGroupSuccess : Function1<CreateSmallGroup?, Unit> {
    override fun invoke(p1: CreateSmallGroup?) {
    }
}
