/*
 * Opens the feed screens and builds its fragments by ARouter path, passing each argument under a
 * fixed key that the target reads. Activities start without a context, except post details, which
 * uses the caller's activity and request code so that the result comes back to it. The fragment
 * builders cast the navigation result, so their paths must resolve to Fragments.
 */
package router

import android.app.Activity
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter
import com.app.business.base.module.enums.FeaturePageType
import com.app.business.base.module.enums.FeatureUserEnum

/**
 * Opens the feed (feature) screens and builds its fragments: post details, publishing, reports,
 * topics, a user's posts and comments, a group's feed and the Browse tab.
 */
object ActivityRouter {

    /**
     * A post's details; position is the post's place in the calling list, handed back with the
     * result.
     */
    @JvmStatic
    fun openFeature(
        activity: Activity, targetId: String, pageType: FeaturePageType, isAdmin: Boolean,
        position: Int, id: String, requestCode: Int
    ) {
        // pageType travels as its code and position travels under the "index" key; navigating with
        // requestCode starts the activity for a result.
        ARouter.getInstance().build("/feature/FeatureDetailsActivity")
            .withString("targetId", targetId)
            .withInt("pageType", pageType.code)
            .withBoolean("isAdmin", isAdmin)
            .withInt("index", position)
            .withString("id", id)
            .navigation(activity, requestCode)
    }

    /** Reporting a post (type 0) or a user (type 1). */
    fun openReport(id: String, type: Int) {
        ARouter.getInstance().build("/feature/ReportActivity").withString("id", id).withInt("type", type).navigation()
    }

    /** Publishing a post of chat messages (empty id) or editing post id, in group targetId. */
    fun toEditMessage(id: String, targetId: String) {
        // Only the target path differs from openPush; both pass id and targetId under the same
        // keys.
        ARouter.getInstance().build("/feature/FeatureMsgPushActivity")
            .withString("id", id)
            .withString("targetId", targetId)
            .navigation()
    }

    /** Publishing a post (empty id) or editing post id, in group targetId (empty for public). */
    fun openPush(id: String, targetId: String) {
        ARouter.getInstance().build("/feature/FeaturePushActivity")
            .withString("id", id)
            .withString("targetId", targetId)
            .navigation()
    }

    fun toTopic(pageType: Int, content: String, momentId: String) {
        // The page type goes as a plain int under "type", with content and momentId as strings.
        ARouter.getInstance().build("/feature/TopicListActivity")
            .withInt("type", pageType)
            .withString("content", content)
            .withString("momentId", momentId)
            .navigation()
    }

    fun getBrowseFragment(): Fragment =
        ARouter.getInstance().build("/browse/BrowseFragment").navigation() as Fragment

    /**
     * The enum is passed whole as a Serializable under "mineType", so the fragment reads it back
     * as a FeatureUserEnum.
     */
    fun featureFragment(userId: String, type: FeatureUserEnum): Fragment =
        ARouter.getInstance().build("/feature/FeatureUserFragment")
            .withString("userId", userId)
            .withSerializable("mineType", type)
            .navigation() as Fragment

    fun commentFragment(): Fragment =
        ARouter.getInstance().build("/feature/CommentListFragment").navigation() as Fragment

    /** The feed of group targetId. */
    fun createFragment(targetId: String, isAdmin: Boolean): Fragment =
        ARouter.getInstance().build("/feature/FeatureListGroupFragment")
            .withString("targetId", targetId)
            .withBoolean("isAdmin", isAdmin)
            .navigation() as Fragment
}
