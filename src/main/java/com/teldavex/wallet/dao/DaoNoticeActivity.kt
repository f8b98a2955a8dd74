/*
 * Shows the notice list of the community area as a tabbed pager that currently holds one page, an
 * "all" tab backed by DaoNoticeFragment.
 */
package com.teldavex.wallet.dao

import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.app.base.business.base.BaseActivity
import com.app.common.widget.viewpager.TabViewPagerAdapter
import com.teldavex.wallet.dao.databinding.ActivityDaoNoticeBinding
import kotlin.jvm.JvmField

/**
 * Dao 通知列表
 */
@Route(path = "/dao/DaoNoticeActivity")
class DaoNoticeActivity : BaseActivity<ActivityDaoNoticeBinding>() {
    @JvmField
    @Autowired
    var index = 0
    /**
     * Index-aligned with the titles in initFragment.
     */
    var fragments = mutableListOf<Fragment>()
    override fun initView() {
        titleBar.setTitle(getString(R.string.dao_notice))
        initFragment()
    }

    fun initFragment() {
        val titles = mutableListOf<String>()
        titles.add(mActivity.getString(R.string.all))
        fragments.add(DaoNoticeFragment.newInstance(1))
        binding.viewPager.adapter = TabViewPagerAdapter(supportFragmentManager, fragments, titles)
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        binding.viewPager.offscreenPageLimit = fragments.size
        // Selects the starting tab from the injected index; with one page, 0 is the only entry.
        binding.viewPager.currentItem = index
    }

    override fun getViewBind(inflater: LayoutInflater): ActivityDaoNoticeBinding {
        return ActivityDaoNoticeBinding.inflate(inflater)
    }
}
