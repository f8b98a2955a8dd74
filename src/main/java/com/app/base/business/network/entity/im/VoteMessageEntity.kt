/*
 * Mutable payload for a vote message: vote id and type, text, URL, group, user and icon.
 */
package com.app.base.business.network.entity.im

class VoteMessageEntity {
    var voteId: String = ""
    var type = 0

    var title: String = ""
    var content: String = ""
    var url: String = ""

    var groupId: String = ""
    var userId: String = ""

    var icon: String = ""

}
