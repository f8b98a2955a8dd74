/*
 * Shows a record screen with a collapsing header and three tabs: all, income and spending. Each
 * tab is a VDBXListFragment. As the app bar scrolls, the toolbar darkens and a compact total
 * appears in the title. setTotalAsset is public so callers can write the total into both header
 * views.
 */
package com.teldavex.wallet.mine.activity

import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.app.base.business.base.BaseActivity
import com.app.common.widget.viewpager.TabViewPagerAdapter
import com.teldavex.wallet.mine.R
import com.teldavex.wallet.mine.databinding.ActivityVdbxBinding
import extension.onClick
import kotlin.math.abs
import helper.ColorUtils

@Route(path = "/mine/VDBXListActivity")
class VDBXListActivity : BaseActivity<ActivityVdbxBinding>() {

    val titles: MutableList<String> = ArrayList()
    val fragments: MutableList<Fragment> = ArrayList()

    fun initFragment() {
        titles.add(mActivity.getString(R.string.all))
        titles.add(mActivity.getString(R.string.income))
        titles.add(mActivity.getString(R.string.spending))

        // Fragments and titles are matched by index. The arguments 2, 0 and 1 go with the all,
        // income and spending tabs, in that order.
        fragments.add(VDBXListFragment.newInstance(2))
        fragments.add(VDBXListFragment.newInstance(0))
        fragments.add(VDBXListFragment.newInstance(1))

        binding.viewPager.adapter = TabViewPagerAdapter(supportFragmentManager, fragments, titles)
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        // The limit equals the page count (3), so no tab is destroyed when the user swipes between
        // them.
        binding.viewPager.offscreenPageLimit = fragments.size
        binding.viewPager.currentItem = 0;
    }

    override fun initView() {
        setFitsImmersionBar(false)
        // verticalOffset runs from 0 when expanded to minus totalScrollRange when collapsed, so
        // the blend ratio runs from 0 to 1. With a range of 400 and an offset of -100 the ratio is
        // 0.25, and at -250 the title is shown because 250 is more than 200.
        binding.appBarLayout.addOnOffsetChangedListener { appBarLayout, verticalOffset ->
            //根据位置改变标题透明度
            binding.toolbar.setBackgroundColor(ColorUtils.blend(
                ContextCompat.getColor(mActivity, R.color.color_333333),
                abs(verticalOffset * 1.0f) / appBarLayout.totalScrollRange
            ))
            //CollapsingToolbarLayout折叠显示Toolbar中的标题
            if (verticalOffset * -1 <= appBarLayout.totalScrollRange / 2)
                binding.tvTitleAsset.visibility = View.GONE
            else
                binding.tvTitleAsset.visibility = View.VISIBLE
        }
        binding.closePage.onClick {
            finish()
        }

        // The tabs are built after the scroll listener is attached.
        initFragment()
    }


    fun setTotalAsset(total: String) {
        // The same total goes into the expanded header and the collapsed title.
        binding.tvAssetAll.text = total
        binding.tvTitleAsset.text = total
    }

    override fun getViewBind(inflater: LayoutInflater) = ActivityVdbxBinding.inflate(inflater)
}
