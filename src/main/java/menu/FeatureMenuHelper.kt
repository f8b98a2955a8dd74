/*
 * Builds the ordered list of actions for a post's "more" menu from who is looking and the post's
 * state. The list always starts with SHARED and always ends with exactly one of DELETE or REPORT,
 * chosen by whether userId is the logged-in user.
 */
package menu

import com.app.business.base.module.enums.FeatureMoreType
import com.app.business.base.module.enums.FeaturePageType
import user.UserManager

/**
 * The entries of a post's "more" menu on its details page.
 */
object FeatureMenuHelper {

    /**
     * Everyone may share. The author may edit, publish a group post to the public feed or withdraw it
     * (source 1 = published), make it private or public again and delete it; anyone else may report
     * it. On a group's page its admins may pin or unpin it.
     */
    fun getMoreTypes(
        pageType: FeaturePageType,
        source: Int,
        groupId: Int,
        userId: String,
        isAdmin: Boolean,
        isPrivate: Int,
        isTop: Int
    ): List<FeatureMoreType> {
        val types = mutableListOf(FeatureMoreType.SHARED)
        val own = userId == UserManager.getUserId()
        if (own) {
            types.add(FeatureMoreType.EDIT)
            // Publish or withdraw is offered only when groupId is positive; e.g. the author's own
            // group post with source 1 gives SHARED, EDIT, WITHDRAW, then PRIVATE or PUBLIC.
            if (groupId > 0) types.add(if (source == 1) FeatureMoreType.WITHDRAW else FeatureMoreType.PUBLISH)
            types.add(if (isPrivate == 1) FeatureMoreType.PUBLIC else FeatureMoreType.PRIVATE)
        }
        // Pinning depends only on the page type and the admin flag, not on authorship, so an admin
        // author on a group page gets the author entries and TOP or CANCEL_TOP before DELETE.
        if (pageType == FeaturePageType.GROUP && isAdmin) {
            types.add(if (isTop == 1) FeatureMoreType.CANCEL_TOP else FeatureMoreType.TOP)
        }
        types.add(if (own) FeatureMoreType.DELETE else FeatureMoreType.REPORT)
        return types
    }
}
