/*
 * Group-feed form of FeatureItemHelper: it only supplies the admin flag and the group id that the
 * base class passes to the row menu and the pin request.
 */
package featurehelper

import androidx.fragment.app.FragmentActivity
import com.app.base.business.network.entity.feature.FeatureList
import com.app.business.base.module.enums.FeaturePageType
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import featureitem.FeatureItemHelper

/**
 * Binds the post rows of a group's feed ([targetId]); the group's admins may also pin and unpin
 * posts from a row.
 */
class GroupAdapterHelper(
    activity: FragmentActivity,
    adapter: BaseQuickAdapter<FeatureList, BaseViewHolder>,
    pageType: FeaturePageType,
    targetId: String,
    override val isAdmin: Boolean,
    onRefresh: () -> Unit
) : FeatureItemHelper(activity, adapter, pageType, onRefresh) {

    /**
     * A targetId that is not a whole number becomes 0, as outside any group.
     */
    override val groupId: Int = targetId.toIntOrNull() ?: 0
}
