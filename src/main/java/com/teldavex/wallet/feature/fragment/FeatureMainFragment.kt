/*
 * Builds the feed screen in two steps. initView sets up the title bar actions: a tap on the push
 * icon opens the composer, and a tap on the notice area opens the notice list. lazyInit builds the
 * two-page ViewPager once and ties the TabLayout to it. The fragment list is the state both steps
 * share with the pager adapter.
 */
package com.teldavex.wallet.feature.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.app.base.business.base.BaseFragment
import com.app.common.widget.viewpager.TabViewPagerAdapter
import com.teldavex.wallet.feature.R
import com.teldavex.wallet.feature.databinding.FragmentFeatureMainBinding
import extension.onClick
import router.ActivityRouter

/**
 * The main feed: the posts of the people the user follows (source 0) and the featured public posts
 * (source 1) under tabs, with the feed notifications and the publish button in the title.
 */
@Route(path = "/feature/FeatureMainFragment")
class FeatureMainFragment : BaseFragment<FragmentFeatureMainBinding>() {

    /**
     * Filled once in lazyInit and handed to the adapter; its size also sets the offscreen limit.
     */
    private val fragments = mutableListOf<Fragment>()

    override fun getViewBind(inflater: LayoutInflater, container: ViewGroup?): FragmentFeatureMainBinding {
        return FragmentFeatureMainBinding.inflate(inflater, container, false)
    }

    override fun initView() {
        super.initView()
        // The unread tip stays hidden; nothing here ever shows it.
        binding.tvMsgTip.visibility = View.GONE
        binding.ivPush.onClick {
            ActivityRouter.openPush("", "")
        }
        binding.flFeatureNotice.onClick {
            ARouter.getInstance().build("/feature/FeatureNoticeActivity").navigation()
        }
    }

    override fun lazyInit() {
        // Stops a repeated lazyInit from adding the two pages again, which would duplicate the
        // tabs.
        if (fragments.isNotEmpty()) return
        // Titles and fragments are added in the same order, so tab i shows fragment i.
        val titles = mutableListOf(getString(R.string.following), getString(R.string.featured))
        fragments.add(FeatureListFragment.newInstance(0))
        fragments.add(FeatureListFragment.newInstance(1))
        binding.viewPager.adapter = TabViewPagerAdapter(childFragmentManager, fragments, titles)
        // The tabs take their labels from the adapter's titles, so this must follow setting the
        // adapter.
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        // With two pages the limit is 2, so the page not on screen keeps its fragment when the
        // user switches tabs instead of having its view torn down.
        binding.viewPager.offscreenPageLimit = fragments.size
    }
}
