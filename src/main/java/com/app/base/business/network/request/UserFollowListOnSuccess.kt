/*
 * A success callback taking a nullable FriendInfo list and doing nothing with it.
 */
package com.app.base.business.network.request

import com.app.base.business.network.entity.friend.FriendInfo

private object UserFollowListOnSuccess : ((List<FriendInfo>?) -> Unit) {
    override fun invoke(data: List<FriendInfo>?) {

    }
}
