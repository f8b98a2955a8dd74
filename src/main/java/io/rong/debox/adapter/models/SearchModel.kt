package io.rong.debox.adapter.models

import n2.b

open class SearchModel : b {
    var model: SearchMessageModel? = null
    var type = SearchType.CONVERSATION

    /**
     * The item type comes from SearchType.code, so each type's code picks the row layout.
     */
    override fun getItemType(): Int {
        return type.code
    }
}
