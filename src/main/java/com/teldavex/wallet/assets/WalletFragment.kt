/*
 * Shows the wallet home screen: the current wallet's total asset value, the avatar, a Tokens/NFTs
 * tab pager, and buttons that navigate or post bus events. initView binds click handlers and
 * LiveEventBus observers. lazyInit then does the first full refresh and builds the tabs. Each
 * refresh method reads the current wallet from SessionHolder when it runs, so a switch-wallet
 * event that re-runs them makes the screen follow the new wallet. The balance-visible flag in
 * UserManager decides whether the total and unit are shown. Activity results are passed on to
 * every tab fragment.
 */
package com.teldavex.wallet.assets

import android.annotation.SuppressLint
import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import repository.AssetRepository
import repository.PriceRepository
import com.alibaba.android.arouter.facade.annotation.Route
import com.app.base.business.base.BaseFragment
import com.app.base.business.network.entity.dao.UserInfoEntity
import com.app.base.business.network.request.HttpDaoRequest
import com.app.business.base.module.dialog.MonetaryUnitDialogFragment
import com.app.business.base.module.enums.ImportEnum
import com.app.business.base.module.enums.SwitchWalletEnum
import com.app.business.base.module.wallet.utils.BalanceUtils
import com.app.common.widget.viewpager.TabViewPagerAdapter
import com.teldavex.wallet.assets.databinding.FragmentWalletBinding
import com.jeremyliao.liveeventbus.LiveEventBus
import prefs.AppPrefs
import session.SessionHolder
import manager.UpdateManager
import user.UserManager
import provider.DappFragmentFactory
import navigation.ImportNavigator
import image.ImageLoader
import extension.onClick
import eth.unit.EtherUnit
import event.AssetChangedEvent
import event.AvatarUpdateEvent
import event.BalanceChangedEvent
import event.OpenMenuEvent
import event.RefreshAssetEvent
import event.SwitchWalletEvent
import event.WalletUpdateEvent
import java.math.BigDecimal
import java.math.RoundingMode

@Route(path = "/wallet/WalletFragment")
class WalletFragment : BaseFragment<FragmentWalletBinding>() {

    /**
     * Titles and fragments are matched by index, so entry 0 of each forms one tab. initFragment
     * rebuilds both lists.
     */
    val tabTitles: MutableList<String> = mutableListOf()
    val tabFragments = mutableListOf<Fragment>()

    /**
     * Does nothing when there is no current wallet. Otherwise it sets the switch from the
     * preference for that wallet's id and binds listeners that capture that wallet. Because of
     * that capture, it runs again after a wallet switch.
     */
    fun refreshSwitch() {
        val wallet = SessionHolder.get().currentWallet ?: return
        // The preference is keyed by wallet id, so each wallet keeps its own switch state.
        binding.switchBtn.setCheckedImmediately(AppPrefs.isSwitchChecked(wallet.id))
        binding.switchBtn.setOnClickListener {
            AppPrefs.setSwitchChecked(binding.switchBtn.isChecked, wallet.id)
            LiveEventBus.get(RefreshAssetEvent::class.simpleName.toString(), RefreshAssetEvent::class.java)
                .post(RefreshAssetEvent())
        }
        binding.visibleZero.setOnClickListener {
            // Tapping the row flips the switch itself. It then takes the same persist-and-post
            // path as a direct click on the switch, so both controls give the same result.
            binding.switchBtn.isChecked = !binding.switchBtn.isChecked
            AppPrefs.setSwitchChecked(binding.switchBtn.isChecked, wallet.id)
            LiveEventBus.get(RefreshAssetEvent::class.simpleName.toString(), RefreshAssetEvent::class.java)
                .post(RefreshAssetEvent())
        }
    }

    /**
     * tab布局
     */
    fun initFragment() {
        // Clearing both lists first keeps titles and fragments the same length and aligned if this
        // runs again.
        tabTitles.clear()
        tabFragments.clear()

        tabTitles.add("Tokens")
        tabTitles.add("NFTs")

        tabFragments.add(AssetListFragment.newSelectInstance(false))
        tabFragments.add(NFTListFragment.newInstance(false))

        binding.viewPager.adapter = TabViewPagerAdapter(childFragmentManager, tabFragments, tabTitles)
        binding.tabLayout.setupWithViewPager(binding.viewPager)

        // The limit equals the page count (2), so both tab fragments stay alive while the user
        // moves between tabs.
        binding.viewPager.offscreenPageLimit = tabFragments.size
        binding.viewPager.currentItem = 0

        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            // The zero-balance row applies only to the Tokens tab at index 0. It is hidden on NFTs
            // at index 1.
            override fun onPageSelected(pos: Int) {
                binding.visibleZero.visibility = if (pos == 0) View.VISIBLE else View.GONE
            }
        })
    }

    override fun getViewBind(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentWalletBinding {
        return FragmentWalletBinding.inflate(inflater, container, false)
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        super.initView()

        // SUCCESS refreshes everything that depends on the wallet. NULL only shows the empty
        // layout. Every state refreshes the avatar, which falls back to the default image when no
        // wallet is set.
        LiveEventBus.get(SwitchWalletEvent::class.simpleName.toString(), SwitchWalletEvent::class.java)
            .observe(this) {
                if (it.state == SwitchWalletEnum.NULL) {
                    updateEmptyLayout()
                }
                if (it.state == SwitchWalletEnum.SUCCESS) {
                    updateEmptyLayout()
                    refreshAssetTotal()
                    refreshSwitch()
                }
                refreshAvatar()
            }
        LiveEventBus.get(WalletUpdateEvent::class.simpleName.toString(), WalletUpdateEvent::class.java)
            .observe(this) {
            }


        // The eye icon starts in the state held by the stored flag.
        binding.ivLookBalance.isSelected = UserManager.isBalanceVisible()
        binding.llLookBalance.onClick {
            // The stored flag is flipped first, and each view then reads it back, so the icon,
            // unit label and masked total stay in agreement. The posted event lets other observers
            // react to the change.
            UserManager.setBalanceVisible(!UserManager.isBalanceVisible())
            binding.ivLookBalance.isSelected = UserManager.isBalanceVisible()
            binding.tvUnit.visibility = if (UserManager.isBalanceVisible()) View.VISIBLE else View.GONE
            refreshAssetTotal()
            LiveEventBus.get<BalanceChangedEvent>(BalanceChangedEvent::class.simpleName.toString()).post(BalanceChangedEvent())
        }

        binding.closePage.onClick {
            mActivity.finish()
        }
        // Sets the same title and unit text as refreshAssetTotal, so the header is filled before
        // lazyInit runs.
        val monetaryUnit = UserManager.getMonetaryUnit()
        binding.tvAssetType.text = getString(R.string.wallet_main_my_asset, monetaryUnit.title)
        binding.tvUnit.text = "(${monetaryUnit.symbol})"
        binding.tvUnit.visibility = if (UserManager.isBalanceVisible().not()) View.GONE else View.VISIBLE
        binding.ivAddWallet.onClick {
            ImportNavigator.toSelectChain(ImportEnum.NORMAL)
        }
        binding.ivSwitch.onClick {
            MonetaryUnitDialogFragment.show(mActivity)
        }
        binding.ivSetting.onClick {
            LiveEventBus.get(OpenMenuEvent::class.simpleName.toString(), OpenMenuEvent::class.java)
                .post(OpenMenuEvent(true))
        }
        binding.rivAvatar.onClick {
            LiveEventBus.get(OpenMenuEvent::class.simpleName.toString(), OpenMenuEvent::class.java)
                .post(OpenMenuEvent(true))
        }
        binding.dAppLayout.onClick {
            DappFragmentFactory.openDapp()
        }
        // Gaining focus collapses the app bar with animation, which gives the list below more
        // room.
        binding.etSearch.setOnFocusChangeListener { view, b ->
            if (b) {
                binding.appBarLayout.setExpanded(false, true)
            }
        }
        binding.tvAssetAdd.onClick {

            // Both ids come from the current wallet. With no wallet, the tap does nothing.
            val bcId = SessionHolder.get().currentWallet?.bcId ?: return@onClick
            val id = SessionHolder.get().currentWallet?.id ?: return@onClick
            ImportNavigator.addAsset(
                mActivity,
                bcId,
                id,
                0
            )
        }

        binding.transferLayout.onClick {
            val wallet = SessionHolder.get().currentWallet ?: return@onClick
            // Transfer and receive both act on the wallet's default asset. When none is found, the
            // tap is ignored. Transfer passes the asset's address and receive passes its id.
            val findAsset = AssetRepository.getInstance().findDefault(wallet.id) ?: return@onClick
            ImportNavigator.toTransferEdit(wallet.id, findAsset.address)
        }
        binding.layoutDetails.onClick {
            val wallet = SessionHolder.get().currentWallet ?: return@onClick
            ImportNavigator.showDetails(wallet.id)
        }
        binding.receiveLayout.onClick {
            val wallet = SessionHolder.get().currentWallet ?: return@onClick
            val findAsset = AssetRepository.getInstance().findDefault(wallet.id) ?: return@onClick
            ImportNavigator.toReceive(findAsset.id)
        }
        LiveEventBus.get(AssetChangedEvent::class.simpleName.toString(), AssetChangedEvent::class.java)
            .observe(this) {
                refreshAssetTotal()
            }
        LiveEventBus.get(AvatarUpdateEvent::class.simpleName.toString(), AvatarUpdateEvent::class.java)
            .observe(this) {
                refreshAvatar()
            }
    }

    /**
     * The first full refresh. initFragment creates new tab fragments on each call.
     */
    override fun lazyInit() {
        refreshAssetTotal()
        refreshSwitch()
        initFragment()
        updateEmptyLayout()
        refreshAvatar()
    }

    /**
     * Child tab fragments receive results for requests routed through this fragment.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        tabFragments.forEach {
            it.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Recomputes the total and avatar on every return to the screen, so changes to prices, the
     * unit or the profile made elsewhere appear.
     */
    override fun onResume() {
        super.onResume()
        refreshAssetTotal()
        refreshAvatar()
    }

    @SuppressLint("SetTextI18n")
    fun refreshAssetTotal() {
        // The total is the sum of balance times price for each asset with a non-empty price. For
        // example, balance 2.5 and price 1.2 give 3.0, which is truncated to the ether scale and
        // then added. An asset whose balance or price does not parse throws, is logged and left
        // out, so the total is still shown.
        val wallet = SessionHolder.get().currentWallet ?: return
        val monetaryUnit = UserManager.getMonetaryUnit()
        binding.tvAssetType.text = mActivity.getString(R.string.wallet_main_my_asset, monetaryUnit.title)
        binding.tvUnit.text = "(${monetaryUnit.symbol})"
        val assets = AssetRepository.getInstance().getAssets(wallet.id)
        var assetSum = BigDecimal(0)
        assets.forEach {
            val price = PriceRepository.getInstance().getPrice(it.id)
            price?.price?.let { price ->
                if (!TextUtils.isEmpty(price)) {
                    try {
                        val currAssetUSD: BigDecimal = BigDecimal(it.balance)
                            .multiply(BigDecimal(price))
                        // RoundingMode.DOWN truncates each asset's value before summing, so the
                        // total is a sum of truncated terms.
                        val assetUSD = currAssetUSD.setScale(EtherUnit.ETHER.decimals, RoundingMode.DOWN)
                        assetSum = assetSum.add(assetUSD)
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                }
            }

        }
        // When balances are hidden, the mask replaces the sum whatever its value. Otherwise the
        // sum is converted to double for formatting.
        binding.tvAssetAll.text =
            if (UserManager.isBalanceVisible()) BalanceUtils.genCurrencyString(assetSum.toDouble(), "") else "***"
        binding.tvUnit.text = "(${monetaryUnit.symbol})"
        binding.tvUnit.visibility = if (UserManager.isBalanceVisible().not()) View.GONE else View.VISIBLE

    }

    /**
     * The badge is set to 0 when UpdateManager reports a new version and to -1 otherwise. This
     * happens before the wallet check, so it runs on every call.
     */
    fun refreshAvatar() {
        if (UpdateManager.get().hasNewVersion()) {
            binding.tvMsgCount.setUnReadNum(0)
        } else {
            binding.tvMsgCount.setUnReadNum(-1)
        }

        // With no wallet, the default avatar is shown and no user lookup happens.
        if (SessionHolder.get().currentWallet == null) {
            binding.rivAvatar.setImageResource(R.mipmap.icon_avatar)
            return
        }
        // A cached user's picture is loaded, with the default avatar as placeholder. Without a
        // cached entry, the user is fetched from the server.
        UserManager.getUserInfo(UserManager.getUserId())?.let {
            ImageLoader.loadImage(
                mActivity,
                it.pic,
                binding.rivAvatar,
                R.mipmap.icon_avatar
            )
        } ?: run {
            // With no user id there is nothing to query, so the avatar stays as it is.
            if (TextUtils.isEmpty(UserManager.getUserId())) {
                return
            }
            // On success the fetched user is cached before this method runs again. The second pass
            // then finds the cached entry and loads its picture. A null result does not start
            // another pass.
            HttpDaoRequest.queryUser(
                mActivity.lifecycleScope,
                "",
                UserManager.getUserId(),
                onSuccess = { userInfoEntity: UserInfoEntity? ->
                    UserManager.saveUserInfo(userInfoEntity)
                    if (userInfoEntity != null) {
                        refreshAvatar()
                    }
                })
        }
    }

    /**
     * The empty layout is visible exactly when there is no current wallet. It runs at startup and
     * on wallet-switch events.
     */
    fun updateEmptyLayout() {
        if (SessionHolder.get().currentWallet == null) {
            binding.emptyLayout.visibility = View.VISIBLE
        } else {
            binding.emptyLayout.visibility = View.GONE
        }
    }

}
