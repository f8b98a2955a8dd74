/*
 * Hosts a two-tab pager for exporting one wallet's keystore, with a text tab and a QR code tab.
 * Both fragments are built from the same bcId and wId passed in through the route. Titles and
 * fragments are added in matching order, so the adapter pairs each title with its page.
 */
package com.teldavex.wallet.assets.activity.export

import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.app.base.business.base.BaseActivity
import com.app.common.widget.viewpager.TabViewPagerAdapter
import com.teldavex.wallet.assets.R
import com.teldavex.wallet.assets.databinding.ActivityExportKeystoreBinding
import kotlin.jvm.JvmField

@Route(path = "/wallet/ExportKeyStoreActivity")
class ExportKeyStoreActivity : BaseActivity<ActivityExportKeystoreBinding>() {

    /**
     * Route parameters are injected into these fields before initView reads them, and each stays
     * 0L when absent.
     */
    @Autowired(name = "wId")
    @JvmField
    var walletId: Long = 0L

    @Autowired(name = "bcId")
    @JvmField
    var blockchainId: Long = 0L
    private var tabTitles: MutableList<String> = ArrayList()
    private var fragments: MutableList<Fragment> = ArrayList()

    override fun getViewBind(inflater: LayoutInflater): ActivityExportKeystoreBinding {
        return ActivityExportKeystoreBinding.inflate(inflater)
    }

    override fun initView() {
        titleBar.setTitle(getString(R.string.wallet_export_keystore))
        tabTitles.add(getString(R.string.export_keystore_tab))
        tabTitles.add(getString(R.string.export_keystore_qrcode))
        // The fragment order here must match the title order above.
        fragments.add(ExportKeyStoreFragment.newInstance(blockchainId, walletId))
        fragments.add(ExportKeyStoreQrCodeFragment.newInstance(blockchainId, walletId))
        binding.viewPager.adapter = TabViewPagerAdapter(
            supportFragmentManager, fragments, tabTitles
        )
        binding.tabLayout.setupWithViewPager(binding.viewPager)


        // With two pages this keeps both fragments alive, so switching tabs does not rebuild or
        // decrypt again.
        binding.viewPager.offscreenPageLimit = fragments.size
        binding.viewPager.currentItem = 0
    }
}
