/*
 * Hosts the received and sent lucky box record lists as two tabs in a ViewPager. Tab selection
 * drives the pager, and page changes drive the tab highlight. initView wires the back button and
 * then builds the pages. The fragment list and the title list are filled in the same order, so
 * index 0 is the received records and index 1 is the sent records.
 */
package io.rong.debox.ui.redpack

import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Route
import com.app.base.business.base.BaseActivity
import com.app.common.widget.viewpager.TabViewPagerAdapter
import com.flyco.tablayout.listener.OnTabSelectListener
import io.rong.imkit.debox.databinding.ActivityLuckyBoxRecordBinding
import io.rong.imkit.debox.R
import ui.ViewUtils
@Route(path = "/im/LuckyBoxRecordActivity")
class LuckyBoxRecordActivity : BaseActivity<ActivityLuckyBoxRecordBinding>() {
    /**
     * Both listeners work by position index, so the titles must be added in the same order as the
     * fragments.
     */
    private fun initFragment() {
        val list: MutableList<String?> = ArrayList()
        val fragments: MutableList<Fragment> = ArrayList()
        fragments.add(LuckyBoxReceiveRecordFragment.newInstance())
        fragments.add(LuckyBoxSentRecordFragment.newInstance())
        list.add(mActivity.getString(R.string.lucky_box_record_get))
        list.add(mActivity.getString(R.string.lucky_box_record_send))
        // The titles are given as an array whose length matches the two fragments.
        binding.tabLayout.setTabData(list.toTypedArray())
        binding.tabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                binding.viewPager.setCurrentItem(position)
            }

            override fun onTabReselect(position: Int) {}
        })
        binding.viewPager.adapter = TabViewPagerAdapter(supportFragmentManager, fragments, null)
        // With the limit equal to the page count, both record pages stay alive, so switching tabs
        // does not rebuild a list or reload it.
        binding.viewPager.offscreenPageLimit = fragments.size
        binding.viewPager.currentItem = 0
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int, positionOffset: Float, positionOffsetPixels: Int
            ) {
            }

            // Keeps the tab highlight matched when the user swipes instead of tapping a tab.
            override fun onPageSelected(position: Int) {
                binding.tabLayout.setCurrentTab(position)
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }

    override fun initView() {
        // The back area just finishes the activity.
        ViewUtils.onClick(binding.leftLayout) { finish() }
        initFragment()
    }

    override fun getViewBind(inflater: LayoutInflater): ActivityLuckyBoxRecordBinding {
        return ActivityLuckyBoxRecordBinding.inflate(inflater)
    }
}
