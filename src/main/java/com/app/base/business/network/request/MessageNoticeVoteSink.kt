/*
 * A function object that takes a nullable VoteNotice; invoke ignores its argument entirely.
 */
package com.app.base.business.network.request

import com.app.base.business.network.entity.vote.VoteNotice

object MessageNoticeVoteSink : (VoteNotice?) -> Unit {
    override fun invoke(notice: VoteNotice?) {
    }
}
