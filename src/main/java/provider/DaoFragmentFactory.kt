/*
 * Builds the DAO-side fragments and opens the DAO creation screen by looking up router paths
 * through ARouter; each fragment getter needs its path to resolve to a Fragment, or the cast
 * fails.
 */
package provider

import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter

/**
 * The DAO side of the main screen: the DAO and Home tab fragments, DAO search results and the
 * DAO creation screen.
 */
object DaoFragmentFactory {

    fun getDaoFragment(): Fragment = ARouter.getInstance().build("/dao/DaoMainFragment").navigation() as Fragment

    fun getHomeFragment(): Fragment = ARouter.getInstance().build("/feature/FeatureMainFragment").navigation() as Fragment

    /**
     * The query reaches the results fragment as its "search" argument.
     */
    fun createFragment(search: String): Fragment =
        ARouter.getInstance().build("/dao/DaoSearchResultFragment").withString("search", search).navigation() as Fragment

    fun createDao() {
        ARouter.getInstance().build("/dao/DaoCreateActivity").navigation()
    }
}
