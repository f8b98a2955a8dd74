/*
 * A success callback taking a nullable GroupInfoItem list and doing nothing with it.
 */
package com.app.base.business.network.request

import com.app.base.business.network.entity.dao.GroupInfoItem

private object UserDaoListOnSuccess : ((List<GroupInfoItem>?) -> Unit) {
    override fun invoke(data: List<GroupInfoItem>?) {

    }
}
