/*
 * Launches the Mine tab's screens. Each method asks ARouter to navigate to a route path, except
 * toAppInfo, which starts the system app-details page from the activity in front.
 */
package router

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter
import com.app.common.utils.ActivityUtils

/**
 * Opens the screens of the Mine tab: settings pages, privacy, the blocked users, the update log,
 * the currency unit, and the Mine tab's fragment itself.
 */
object PopupHelper {

    /**
     * For a fragment route, ARouter's navigation() returns the fragment object instead of starting
     * a screen, so the cast holds only while this path is registered for a Fragment.
     */
    fun getMineFragment(): Fragment =
        ARouter.getInstance().build("/mine/MineFragment").navigation() as Fragment

    /** The system page of this app (permissions, storage). */
    fun toAppInfo() {
        // Nothing opens when no activity is in front, because startActivity is called on that
        // activity.
        val activity = ActivityUtils.get().topActivity() ?: return
        // The app-details settings action expects a package: URI naming the app whose page to
        // show.
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + activity.packageName))
        activity.startActivity(intent)
    }

    fun toPrivacy() {
        ARouter.getInstance().build("/mine/PrivacyListActivity").navigation()
    }

    /** The fingerprint lock settings. */
    fun toLockOption() {
        ARouter.getInstance().build("/wallet/BiometricActivity").navigation()
    }

    fun toLanguage() {
        ARouter.getInstance().build("/mine/LanguageActivity").navigation()
    }

    fun toFeedback() {
        ARouter.getInstance().build("/mine/FeedBackActivity").navigation()
    }

    fun toAboutUs() {
        ARouter.getInstance().build("/mine/AboutUsActivity").navigation()
    }

    fun openUpdateLog() {
        ARouter.getInstance().build("/mine/UpdateLogActivity").navigation()
    }

    /** The blocked users. */
    fun show() {
        ARouter.getInstance().build("/mine/BlockListActivity").navigation()
    }

    /** The currency unit choice. */
    fun showUnitPopup() {
        ARouter.getInstance().build("/mine/MonetaryUnitActivity").navigation()
    }
}
