/*
 * Opens the DApp screens and builds the DApp search results fragment through ARouter paths; only
 * search goes through AppManager instead, with the DApp search type.
 */
package provider

import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter
import com.app.business.base.module.enums.SearchEnum
import navigation.AppManager

/**
 * The DApp side: DApp search and its results, adding a DApp, the favourites and the DApp page.
 */
object DappFragmentFactory {

    /**
     * The query is passed under the "search" key, and the path must resolve to a Fragment for the
     * cast to hold.
     */
    fun createFragment(search: String): Fragment =
        ARouter.getInstance().build("/browse/DAppSearchResultFragment").withString("search", search).navigation() as Fragment

    fun openDapp() {
        ARouter.getInstance().build("/browse/DAppPageActivity").navigation()
    }

    fun openSearch() {
        AppManager.openSearch(SearchEnum.DAPP)
    }

    fun openCreate() {
        ARouter.getInstance().build("/browse/DAppAddActivity").navigation()
    }

    fun openMoreCollection() {
        ARouter.getInstance().build("/browse/DAppCollectionActivity").navigation()
    }
}
