/*
 * A function object that takes a nullable List of FriendInfo; invoke ignores it, including null.
 */
package com.app.base.business.network.request

import com.app.base.business.network.entity.friend.FriendInfo

object MutualFollowListSink : (List<FriendInfo>?) -> Unit {
    override fun invoke(list: List<FriendInfo>?) {
    }
}
