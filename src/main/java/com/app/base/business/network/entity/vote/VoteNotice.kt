/*
 * Groups vote, draw and ticket counts with optional lists of LuckyDrawEntity and VoteItem entries,
 * both lists starting null.
 */
package com.app.base.business.network.entity.vote

import com.app.base.business.network.entity.dao.LuckyDrawEntity

class VoteNotice {
    var voteCount = 0
    var luckDrawCount = 0
    var ticketCount = 0
    var luckDrawList: ArrayList<LuckyDrawEntity>? = null
    var voteList: ArrayList<VoteItem>? = null
}
