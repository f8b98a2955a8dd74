/*
 * Shows a four-page onboarding pager built from string and image resources, keeps the page dots
 * and buttons in step with the selected page, and ends onboarding when the user skips or taps
 * through on the last page. initView fills the fragment list before creating the adapter, then the
 * page listener drives both button visibility and dot state through setTipSelected. Ending
 * onboarding clears the guide flag, persists it, clears the cache and goes home before finishing
 * this activity.
 */
package com.teldavex.wallet.app

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.ViewPager
import com.app.base.business.base.BaseActivity
import com.app.base.business.network.entity.GuideEntity
import com.app.common.widget.viewpager.TabViewPagerAdapter
import com.teldavex.wallet.app.databinding.ActivityGuideBinding
import language.LanguageProvider
import cache.CacheStore
import navigation.AppManager
import ui.ViewUtils
class GuideActivity : BaseActivity<ActivityGuideBinding>() {
    /**
     * Filled once in initView; its size also sets the offscreen limit and decides which page
     * counts as last.
     */
    private var fragments: MutableList<Fragment> = ArrayList<Fragment>()
    override fun initView() {
        var title = mActivity.getString(R.string.gui_title_1)
        var content = mActivity.getString(R.string.gui_content_1)
        // Each page gets an id, image, title and content, and the order of these adds is the pager
        // order.
        fragments.add(GuideFragment.newInstance(GuideEntity(1,R.mipmap.icon_guide_1, title, content)))

        title = mActivity.getString(R.string.gui_title_2)
        content = mActivity.getString(R.string.gui_content_2)
        fragments.add(GuideFragment.newInstance(GuideEntity(2,R.mipmap.icon_guide_2, title, content)))

        title = mActivity.getString(R.string.gui_title_3)
        content = mActivity.getString(R.string.gui_content_3)
        fragments.add(GuideFragment.newInstance(GuideEntity(3,R.mipmap.icon_guide_3, title, content)))

        title = mActivity.getString(R.string.gui_title_4)
        content = mActivity.getString(R.string.gui_content_4)
        fragments.add(GuideFragment.newInstance(GuideEntity(4,R.mipmap.icon_guide_4, title, content)))

        binding.viewPager.adapter = TabViewPagerAdapter(supportFragmentManager, fragments, null)
        // With the limit equal to the page count, all four pages stay alive, so swiping back does
        // not rebuild them.
        binding.viewPager.offscreenPageLimit = fragments.size
        binding.viewPager.currentItem = 0
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // With four pages only position 3 is last: tvSkip and gotLayout hide and gotoPage
                // shows; any other position reverses that.
                val last = position == fragments.size - 1
                binding.tvSkip.visibility = if (last) View.GONE else View.VISIBLE
                binding.gotLayout.visibility = if (last) View.GONE else View.VISIBLE
                binding.gotoPage.visibility = if (last) View.VISIBLE else View.GONE

                setTipSelected(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })

        ViewUtils.onClick(binding.tvSkip) {
            completeGuide()
        }

        ViewUtils.onClick(binding.gotoPage) {
            completeGuide()
        }
        // Called directly because the listener was added after the first page was set and does not
        // fire for it.
        setTipSelected(0)
    }

    private fun completeGuide(){
        // The flag is saved before leaving so SplashNavigator will not open the guide again on the
        // next start.
        LanguageProvider.setGuideNeeded(false)
        LanguageProvider.save()
        CacheStore.clear()
        AppManager.goHome()
        finish()
    }

    /**
     * Resets all four dots, then marks only the one at position; a position outside 0..3 leaves
     * every dot normal.
     */
    private fun setTipSelected(position: Int) {
        binding.ivTip1.setImageResource(R.drawable.guide_normal)
        binding.ivTip2.setImageResource(R.drawable.guide_normal)
        binding.ivTip3.setImageResource(R.drawable.guide_normal)
        binding.ivTip4.setImageResource(R.drawable.guide_normal)
        when (position) {
            0 -> {
                binding.ivTip1.setImageResource(R.drawable.guide_press)
            }
            1 -> {
                binding.ivTip2.setImageResource(R.drawable.guide_press)
            }
            2 -> {
                binding.ivTip3.setImageResource(R.drawable.guide_press)
            }
            3 -> {
                binding.ivTip4.setImageResource(R.drawable.guide_press)
            }
        }
    }

    override fun getViewBind(inflater: LayoutInflater): ActivityGuideBinding {
        return ActivityGuideBinding.inflate(inflater)
    }

    companion object {
        fun start(activity: FragmentActivity) {
            val intent = Intent(activity, GuideActivity::class.java)
            activity.startActivity(intent)
        }
    }
}
