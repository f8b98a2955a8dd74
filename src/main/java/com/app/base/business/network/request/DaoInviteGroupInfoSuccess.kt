/*
 * Singleton function taking a nullable GroupInfoShare; invoke ignores the value, including null,
 * and simply returns.
 */
package com.app.base.business.network.request

import com.app.base.business.network.entity.dao.GroupInfoShare

/**
 * 邀请群信息成功回调
 */
internal object DaoInviteGroupInfoSuccess : Function1<GroupInfoShare?, Unit> {
    override fun invoke(p1: GroupInfoShare?) {
    }
}
