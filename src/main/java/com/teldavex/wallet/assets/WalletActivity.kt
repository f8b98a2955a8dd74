/*
 * Runs the wallet screen for the session's current wallet: a total asset value, a
 * balance-visibility toggle, transfer, receive and details shortcuts, and a Token/NFT pager.
 * updateTotalAsset rebuilds the total from AssetRepository balances and PriceRepository prices. It
 * runs from initView, from every onResume, from the visibility toggle and on each
 * BalanceChangedEvent. A per-wallet switch is saved in AppPrefs and announced through
 * ViewRefreshEvent. The switch's row is shown only while the Token page is selected.
 */
package com.teldavex.wallet.assets

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import repository.AssetRepository
import repository.PriceRepository
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.app.base.business.base.BaseActivity
import com.app.business.base.module.wallet.utils.BalanceUtils
import com.app.common.utils.ToastUtil
import com.app.common.widget.viewpager.TabViewPagerAdapter
import com.teldavex.wallet.assets.databinding.ActivityWalletBinding
import com.jeremyliao.liveeventbus.LiveEventBus
import eth.unit.EtherUnit
import entity.WalletEntity
import prefs.AppPrefs
import java.math.BigDecimal
import java.math.RoundingMode
import session.SessionHolder
import user.UserManager
import navigation.ImportNavigator
import router.PopupHelper
import extension.onClick
import event.BalanceChangedEvent
import event.ViewRefreshEvent
import event.NotifyAdapterEvent
import currency.MonetaryUnitStore

@Route(path = "/wallet/WalletActivity")
class WalletActivity : BaseActivity<ActivityWalletBinding>() {
    /**
     * Selects the tab that opens first: 0 is Token and 1 is NFT, following the order in
     * initFragment. The generated injector fills it from the "index" intent extra.
     */
    @Autowired
    @JvmField
    var index: Int = 0

    private var tabTitles = mutableListOf<String>()
    private var fragments = mutableListOf<Fragment>()

    /**
     * Persists the switch state already toggled by the click for this wallet, then
     * broadcasts ViewRefreshEvent so the asset list filters again.
     */
    private fun handleSwitchClick(
        activity: WalletActivity, wallet: WalletEntity, it: View
    )
    {
        AppPrefs.setSwitchChecked(
            activity.binding.switchBtn.isChecked(), wallet.id
        )
        LiveEventBus.get(ViewRefreshEvent::class.simpleName.toString(), ViewRefreshEvent::class.java).post(
            ViewRefreshEvent()
        )
    }

    /**
     * The row click has to flip the switch itself before saving. After that it saves and posts the
     * same ViewRefreshEvent as handleSwitchClick, so tapping the row or the switch leaves the same
     * saved state.
     */
    private fun handleVisibleZeroClick(
        activity: WalletActivity, wallet: WalletEntity, it: View
    )
    {
        activity.binding.switchBtn.isChecked = !activity.binding.switchBtn.isChecked
        AppPrefs.setSwitchChecked(
            activity.binding.switchBtn.isChecked, wallet.id
        )
        LiveEventBus.get(ViewRefreshEvent::class.simpleName.toString(), ViewRefreshEvent::class.java).post(
            ViewRefreshEvent()
        )
    }

    /**
     * Both lists are cleared first, so a repeat call rebuilds exactly two pages instead of
     * appending duplicates behind the old ones.
     */
    fun initFragment() {
        tabTitles.clear()
        fragments.clear()
        tabTitles.add("Token")
        tabTitles.add("NFT")
        fragments.add(AssetListFragment.newSelectInstance(false))
        fragments.add(AssetNFTListFragment.newInstance(false))
        binding.viewPager.adapter =
            TabViewPagerAdapter(supportFragmentManager, fragments, tabTitles)
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        binding.viewPager.offscreenPageLimit = fragments.size
        // ViewPager clamps an out-of-range item to the nearest valid page. For example, an index
        // of 5 opens NFT, and because that index is not 0 the row below is hidden.
        binding.viewPager.currentItem = index
        // The row's starting visibility is set here because the listener below is added after the
        // current item is chosen, so it gets no callback for the initial page.
        binding.visibleZero.visibility = if (index == 0) View.VISIBLE else View.GONE
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int, positionOffset: Float, positionOffsetPixels: Int
            ) {
            }
            override fun onPageSelected(position: Int) {
                binding.visibleZero.visibility = if (position == 0) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }
            override fun onPageScrollStateChanged(state: Int) {
            }
        })
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        setFitsImmersionBar(false)


        // The observer is tied to this activity as lifecycle owner. Each BalanceChangedEvent
        // ignores its payload and recomputes the whole total.
        LiveEventBus.get(BalanceChangedEvent::class.simpleName.toString(), BalanceChangedEvent::class.java)
            .observe(this) { event: BalanceChangedEvent ->
                this.onBalanceChanged(this, event)
            }

        val unit = UserManager.getMonetaryUnit()
        binding.tvUnit.text = unit.symbol
        // The unit-switch icon is offered only while balances are visible. The same rule is
        // applied again in the click handler and in updateTotalAsset.
        binding.ivSwitchUnit.visibility =
            if (UserManager.isBalanceVisible()) View.VISIBLE else View.GONE

        binding.ivLookBalance.isSelected = UserManager.isBalanceVisible()

        // Flips the global visibility flag, redraws the total and notifies other screens through
        // NotifyAdapterEvent.
        binding.llLookBalance.onClick {
            UserManager.setBalanceVisible(!UserManager.isBalanceVisible())

            binding.ivLookBalance.isSelected = UserManager.isBalanceVisible()
            binding.ivSwitchUnit.visibility =
                if (UserManager.isBalanceVisible()) View.VISIBLE else View.GONE
            refreshTotalAsset(this)

            LiveEventBus.get<NotifyAdapterEvent>(NotifyAdapterEvent::class.simpleName.toString())
                .post(NotifyAdapterEvent())
        }

        binding.ivClosePage.onClick { finish() }
        binding.ivSwitchUnit.onClick {
            PopupHelper.showUnitPopup()
        }
        binding.tvAssetAll.onClick {
            ToastUtil.showMessage(binding.tvAssetAll.text.toString())
        }

        binding.transferLayout.onClick {
            // Each shortcut does nothing when there is no current wallet. Transfer and receive
            // also do nothing when the wallet has no default asset.
            val wallet = SessionHolder.get().currentWallet ?: return@onClick
            val asset = AssetRepository.getInstance().findDefault(wallet.id) ?: return@onClick
            ImportNavigator.toTransferEdit(wallet.id, wallet.address, asset.id)
        }
        binding.layoutDetails.onClick {
            val wallet = SessionHolder.get().currentWallet ?: return@onClick
            ImportNavigator.showDetails(wallet.id)
        }
        binding.receiveLayout.onClick {
            val address = SessionHolder.get().currentWallet ?: return@onClick
            val asset = AssetRepository.getInstance().findDefault(address.id) ?: return@onClick
            ImportNavigator.toReceive(asset.id)
        }

        updateTotalAsset()

        bindSwitchButton()

        initFragment()
    }

    @SuppressLint("SetTextI18n")
    fun updateTotalAsset() {
        // With no current wallet, the method returns before touching any view, so the previous
        // total and unit text stay on screen.
        val wallet = SessionHolder.get().currentWallet ?: return
        val unit = UserManager.getMonetaryUnit()
        binding.tvUnit.text = unit.symbol

        val list = AssetRepository.getInstance().getAssets(wallet.id)

        // Sum each asset's amount times its known price; assets without a price are skipped
        var total = BigDecimal(0)
        for (asset in list) {
            // An example of the running sum: a balance of "2.5" at a price of "3" adds 7.5,
            // truncated with RoundingMode.DOWN to the scale of EtherUnit.ETHER.decimals.
            val price = PriceRepository.getInstance().getPrice(asset.id)?.price
            if (price.isNullOrEmpty()) continue

            // If a balance or price string cannot be parsed, BigDecimal throws. The exception is
            // caught, so that one asset is left out and the others still add up.
            try {
                total = total.add(
                    BigDecimal(asset.balance).multiply(BigDecimal(price))
                        .setScale(EtherUnit.ETHER.decimals, RoundingMode.DOWN)
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // The total is converted by MonetaryUnitStore into the selected unit and then formatted.
        // While balances are hidden, the text is "***" instead.
        binding.tvAssetAll.text = if (UserManager.isBalanceVisible())
            BalanceUtils.genCurrencyString(MonetaryUnitStore.getInstance().convert(total).toDouble(), "")
        else "***"

        binding.tvUnit.text = unit.symbol
        binding.ivSwitchUnit.visibility = if (UserManager.isBalanceVisible()) View.VISIBLE else View.GONE
    }


    fun bindSwitchButton() {
        // With no current wallet, the switch state is left unset and neither click listener is
        // attached.
        val wallet = SessionHolder.get().currentWallet ?: return
        // Sets the state without a toggle animation, matching what is saved for this wallet.
        binding.switchBtn.setCheckedImmediately(
            AppPrefs.isSwitchChecked(wallet.id)
        )
        // Both listeners capture this wallet at bind time. Clicks keep saving under this wallet's
        // id until bindSwitchButton runs again.
        binding.switchBtn.setOnClickListener { handleSwitchClick(this, wallet, it) }
        binding.visibleZero.setOnClickListener { handleVisibleZeroClick(this, wallet, it) }
    }


    override fun onResume() {
        super.onResume()
        // Recomputing on every resume shows balance or price changes made while another screen was
        // in front.
        updateTotalAsset()
    }


    private fun refreshTotalAsset(activity: WalletActivity) {
        activity.updateTotalAsset()
    }

    private fun onBalanceChanged(
        activity: WalletActivity,
        event: BalanceChangedEvent
    ) {
        activity.updateTotalAsset()
    }

    override fun getViewBind(inflater: LayoutInflater): ActivityWalletBinding {
        return ActivityWalletBinding.inflate(inflater)
    }
}
