/*
 * Hosts three tabs in a ViewPager: mutual follows, following and fans. initView wires the back
 * button and calls initFragment, which opens the tab given by tabIndex and then shows a guide
 * anchored to the first tab. Because tabIndex is read there, it must be filled from the "index"
 * extra before initView runs.
 */
package com.teldavex.wallet.friend

import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.app.base.business.base.BaseActivity
import com.app.base.business.network.entity.GuideEntity
import com.app.common.widget.viewpager.TabViewPagerAdapter
import com.teldavex.wallet.dao.R
import com.teldavex.wallet.dao.databinding.ActivityFriendListBinding
import kotlin.jvm.JvmField
import ui.ViewUtils
import guide.GuideHelper
import guide.GuideConfig

@Route(path = "/dao/FriendListActivity")
class FriendListActivity : BaseActivity<ActivityFriendListBinding>() {


    @Autowired
    @JvmField
    var tabIndex = 0

    private val fragments = mutableListOf<Fragment>()

    override fun getViewBind(inflater: LayoutInflater): ActivityFriendListBinding {
        return ActivityFriendListBinding.inflate(inflater)
    }

    override fun initView() {
        setFitsImmersionBar(true)
        ViewUtils.onClick(binding.leftLayout) {
            finish()
        }
        initFragment()
    }

    private fun showGuide(anchor: View) {
        // The guide has a single entry and can be dismissed neither by cancel nor by an outside
        // touch.
        GuideHelper.show(mActivity, "friend_page_guide", listOf(
            GuideConfig.Builder()
                .setAnchor(anchor)
                .setLayoutRes(R.layout.layout_guide_bottom)
                .setConfirmId(R.id.btn_ok)
                .setEntities(
                    *arrayOf(
                        GuideEntity(
                            0, R.mipmap.icon_guide_friend1,
                            mActivity.getString(R.string.friend),
                            mActivity.getString(R.string.guide_friend_str_1),
                        )
                    )
                )
                .setPosition(1)
                .setCancelable(false)
                .setOutsideCancelable(false)
                .setOffsetX(0f) //leftOffset is left margin minus
                .setMargin(16f) // margin
                .setOffsetY(100f)
                .build()
        ))
    }

    private fun initFragment() {
        val titles = mutableListOf<String>()
        titles.add(mActivity.getString(R.string.friend))
        titles.add(mActivity.getString(R.string.follow_title))
        titles.add(mActivity.getString(R.string.fans))
        // Mode 0 loads mutual follows and mode 1 the following list, matching the first two
        // titles.
        fragments.add(FollowListFragment.newInstance(0))
        fragments.add(FollowListFragment.newInstance(1))
        fragments.add(FansListFragment.newInstance())

        binding.viewPager.adapter = TabViewPagerAdapter(supportFragmentManager, fragments, titles)
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        // With the limit equal to the page count, all three fragments stay alive once created, so
        // switching tabs does not rebuild them.
        binding.viewPager.offscreenPageLimit = fragments.size
        binding.viewPager.currentItem = tabIndex
        // setupWithViewPager has already created one tab per title, so tab 0 exists here; without
        // it the !! would throw.
        showGuide(binding.tabLayout.getTabAt(0)!!.view)
    }


}
