/*
 * Shows an asset picker as a tabbed pager with a Token list and an NFT list, or with only the NFT
 * list when selectNFT is set. Both flags are filled from the launching intent's extras by the
 * generated injector, and createDao is passed on to every list fragment it builds. Titles and
 * fragments are appended in the same order, so the adapter pairs each title with the fragment at
 * the same index.
 */
package com.teldavex.wallet.assets

import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.app.base.business.base.BaseActivity
import com.app.common.widget.viewpager.TabViewPagerAdapter
import com.teldavex.wallet.assets.databinding.ActivitySelectAssetBinding
import extension.onClick
@Route(path = "/wallet/SelectAssetActivity")
class SelectAssetActivity : BaseActivity<ActivitySelectAssetBinding>() {
    @JvmField
    @Autowired
    var createDao: Boolean = false

    @JvmField
    @Autowired
    var selectNFT: Boolean = false
    private var tabTitles = mutableListOf<String>()
    private var fragments = mutableListOf<Fragment>()

    override fun initView() {
        binding.leftLayout.onClick {
            finish()
        }

        // When selectNFT is true, the top area is hidden and no Token tab is built, so the pager
        // ends up holding only the NFT fragment at index 0.
        if (selectNFT) {
            binding.top.visibility = View.GONE
            titleBar.setTitle("NFT")
        } else {
            binding.top.visibility = View.VISIBLE
            tabTitles.add("Token")
            fragments.add(
                AssetListFragment.newInstance(
                    select = true, isCreateDao = createDao
                )
            )
        }

        // The NFT tab is added on both branches and always last. This gives one page (NFT only) or
        // two pages (Token at 0, NFT at 1).
        tabTitles.add("NFT")
        fragments.add(AssetNFTListFragment.newInstance(createDao))

        binding.viewPager.adapter =
            TabViewPagerAdapter(supportFragmentManager, fragments, tabTitles)
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        // The limit equals the page count, so every page stays alive while swiping. For example,
        // it is 2 when both tabs exist.
        binding.viewPager.offscreenPageLimit = fragments.size
        binding.viewPager.currentItem = 0
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int, positionOffset: Float, positionOffsetPixels: Int
            ) {}

            override fun onPageSelected(position: Int) {
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }

    override fun getViewBind(inflater: LayoutInflater): ActivitySelectAssetBinding {
        return ActivitySelectAssetBinding.inflate(inflater)
    }
}
