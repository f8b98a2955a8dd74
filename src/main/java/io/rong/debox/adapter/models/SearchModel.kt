/*
 * Wraps a search result for a multi-type adapter; the item type is the code of type, CONVERSATION
 * by default.
 */
package io.rong.debox.adapter.models

import com.chad.library.adapter.base.entity.MultiItemEntity

open class SearchModel : MultiItemEntity {
    var model: SearchMessageModel? = null
    var type = SearchType.CONVERSATION

    override val itemType: Int get() {
        return type.code
    }
}
