/*
 * Lets the user pick which asset to transfer by hosting one AssetListFragment in a view pager. The
 * fragment gets true and the createDao flag. The companion injector fills that flag from the
 * intent, and it must run before initView or the default false is used.
 */
package com.teldavex.wallet.assets.activity.transfer

import android.view.LayoutInflater
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.app.base.business.base.BaseActivity
import com.app.common.widget.viewpager.TabViewPagerAdapter
import com.teldavex.wallet.assets.AssetListFragment
import com.teldavex.wallet.assets.R
import com.teldavex.wallet.assets.databinding.ActivityTransferChoiceAssetsBinding
import kotlin.jvm.JvmField

@Route(path = "/wallet/TransferChoiceAssetsActivity")
class TransferChoiceAssetsActivity : BaseActivity<ActivityTransferChoiceAssetsBinding>() {

    private val fragments = mutableListOf<AssetListFragment>()
    @JvmField
    @Autowired
    var createDao = false
    override fun getViewBind(inflater: LayoutInflater) = ActivityTransferChoiceAssetsBinding.inflate(inflater)

    override fun initView() {
        titleBar.setTitle(R.string.assets)
        // Only one page is ever added, so no tab titles are passed to the adapter.
        fragments.add(AssetListFragment.newInstance(true, createDao))
        binding.viewPager.let { viewPager ->
            val adapter = TabViewPagerAdapter(supportFragmentManager, fragments, null)
            viewPager.adapter = adapter
            // One off-screen page is kept alive; with a single fragment, the pager never recreates
            // the list while it stays open.
            binding.viewPager.offscreenPageLimit = 1
            binding.viewPager.currentItem = 0
        }
    }
}
