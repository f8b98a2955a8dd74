/*
 * Moves the app between its top-level screens through ARouter route paths. Every method builds a
 * route and navigates at once, and nothing is kept between calls. unlock relies on the lock screen
 * being the top activity when it runs, because it finishes whatever is on top right after starting
 * the main screen.
 */
package navigation

import android.content.Intent
import com.alibaba.android.arouter.launcher.ARouter
import com.app.business.base.module.enums.SearchEnum
import com.app.common.utils.ActivityUtils

/**
 * App-level navigation: the main screen, the lock screen, search, and closing the wallet
 * create/import flows that sit above the main screen.
 */
object AppManager {
    private const val PATH_MAIN = "/main/MainActivity"
    private const val PATH_LOCK = "/main/LockAppActivity"
    private const val PATH_SEARCH = "/main/SearchActivity"
    private const val PATH_SEARCH_RESULT = "/main/SearchResultActivity"

    /** navigate(PAGE_LOCK) opens the lock screen that must be passed before the app shows. */
    const val PAGE_LOCK = 1

    fun goHome() {
        ARouter.getInstance().build(PATH_MAIN).navigation()
    }

    /**
     * Any page value other than PAGE_LOCK is ignored and opens nothing.
     */
    fun navigate(page: Int) {
        if (page == PAGE_LOCK) {
            ARouter.getInstance().build(PATH_LOCK).navigation()
        }
    }

    /**
     * Brings the main screen to the front and closes every screen opened above it (a finished
     * create or import flow).
     */
    fun finishAll() {
        // CLEAR_TOP finishes the screens above an existing main screen, and SINGLE_TOP reuses that
        // main screen instead of starting a new copy.
        ARouter.getInstance().build(PATH_MAIN)
            .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            .navigation()
    }

    fun openSearch(type: SearchEnum) {
        // The search screen gets its mode as the enum's code in the "type" extra.
        ARouter.getInstance().build(PATH_SEARCH).withInt("type", type.code).navigation()
    }

    /**
     * Opens the results of keyword for type.
     */
    fun saveSearchKeyword(type: SearchEnum, keyword: String) {
        // Nothing is stored here. The keyword goes to the result screen as the "search" extra,
        // along with the type code.
        ARouter.getInstance().build(PATH_SEARCH_RESULT)
            .withString("search", keyword)
            .withInt("type", type.code)
            .navigation()
    }

    /**
     * A tapped push notification brings the main screen forward.
     */
    fun handleNotificationClick() {
        goHome()
    }

    /**
     * Called by the lock screen once the check passed: the main screen opens and the lock screen
     * (the top screen) closes.
     */
    fun unlock() {
        goHome()
        // The top activity is read right after the main screen is requested, so it is expected to
        // be the lock screen that called unlock. If ActivityUtils reports no top activity, nothing
        // is finished.
        ActivityUtils.get().topActivity()?.finish()
    }
}
