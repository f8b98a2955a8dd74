/*
 * Singleton function taking a nullable CreateDao; invoke ignores the value, including null, and
 * returns.
 */
package com.app.base.business.network.request

import com.app.base.business.network.entity.dao.CreateDao

/**
 * 创建群成功回调
 */
internal object CreateDaoSuccess : Function1<CreateDao?, Unit> {
    override fun invoke(p1: CreateDao?) {
    }
}
