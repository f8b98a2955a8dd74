/*
 * Holds one search-result row: display name, avatar, search text, and either a matched message or
 * a conversation result, depending on which constructor is used. The other field stays null.
 */
package io.rong.debox.adapter.models

import io.rong.imlib.model.Message
import io.rong.imlib.model.SearchConversationResult

class SearchMessageModel {
    var name: String = ""
    var avatar: String = ""
    var search = ""
    var message:Message?=null
    var conversationResult:SearchConversationResult?=null

    constructor()

    constructor(name: String, avatar: String, search: String, message: Message?) {
        this.name = name
        this.avatar = avatar
        this.search = search
        this.message = message
    }
    constructor(name: String, avatar: String, search: String, conversationResult: SearchConversationResult?) {
        this.name = name
        this.avatar = avatar
        this.search = search
        this.conversationResult = conversationResult
    }


}
