/*
 * Event object that carries a post's full state or, through the second constructor, only a page
 * type.
 */
package event

import com.app.business.base.module.enums.FeaturePageType

/**
 * A feed post changed: its like, comment and collect state, or only the page type whose lists hold it.
 */
class FeatureUpdateEvent(
    val id: String,
    val praise: Boolean,
    val praiseCount: Int,
    val commentCount: Int,
    val collect: Boolean,
    val pageType: FeaturePageType?
) {
    /**
     * In this form id is empty and every count and flag is 0 or false, so receivers can tell the
     * two forms apart by an empty id.
     */
    constructor(pageType: FeaturePageType?) : this("", false, 0, 0, false, pageType)
}
