/*
 * Shows one wallet asset by the routed ids: its name, either its contract address (tap to copy)
 * or, for a main coin, the chain icon, its balance and an approximate money value, a one-tab
 * record pager, transfer and receive buttons, and a group chat entry with an unread badge.
 * initView reads the asset and wallet from the repositories, then starts loadGroupInfo, whose
 * asynchronous callback fills groupInfo. That field is the shared state: the LiveEventBus
 * observers, onResume and the message-view click all do nothing until it is set.
 */
package com.teldavex.wallet.assets.activity.token

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import clipboard.ClipboardHelper
import eth.unit.EtherUnit
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.app.base.business.base.BaseActivity
import com.app.base.business.network.entity.dao.GroupInfo
import com.app.base.business.network.request.HttpDaoRequest
import com.app.common.utils.ToastUtil
import com.app.common.widget.viewpager.TabViewPagerAdapter
import com.teldavex.wallet.assets.R
import com.teldavex.wallet.assets.databinding.ActivityTokenDetailsBinding
import com.jeremyliao.liveeventbus.LiveEventBus
import entity.AssetsVO
import entity.WalletEntity
import event.GroupSelectEvent
import event.MessageReadEvent
import event.NewMessageEvent
import image.ImageLoader
import io.rong.debox.ui.ImUnReadManager
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.ArrayList
import kotlin.jvm.JvmField
import navigation.ImportNavigator
import repository.AssetRepository
import repository.ChainRepository
import repository.PriceRepository
import manager.WalletManager
import ui.ViewUtils
import session.SessionHolder
import user.UserManager

@Route(path = "/wallet/TokenDetailsActivity")
class TokenDetailsActivity : BaseActivity<ActivityTokenDetailsBinding>() {

    /**
     * Filled from the route extras before initView runs; it stays 0 when the caller passes no id.
     */
    @Autowired
    @JvmField
    var assetId: Long = 0

    @Autowired
    @JvmField
    var walletId: Long = 0

    private var groupInfo: GroupInfo? = null

    //钱包信息
    private var wallet: WalletEntity? = null

    //代币信息
    private var token: AssetsVO? = null

    /**
     * Kept in step with fragments: entry i is the tab title of fragment i in the pager adapter.
     */
    private val tabTitles: MutableList<String> = ArrayList()
    private val fragments: MutableList<Fragment> = ArrayList()

    override fun getViewBind(inflater: LayoutInflater): ActivityTokenDetailsBinding {
        return ActivityTokenDetailsBinding.inflate(inflater)
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        titleBar.setTitle(R.string.token_details_title)
        setBackgroundColor(R.color.white)

        token = AssetRepository.getInstance().getAsset(this.assetId)
        this.binding.tvTokenName.text = token?.name

        // If no wallet has walletId, the screen stops here with only the title and name set: no
        // buttons, pager, event observers or group request are set up.
        if (WalletManager.getInstance().getWallet(this.walletId).also { wallet = it } == null) {
            return
        }

        // Only true for a loaded, non-main token; a null token falls into the else branch, which
        // needs wallet's bcId to find the chain icon.
        if (token?.isMainCoin == false) {
            this.binding.tvAddress.visibility = View.VISIBLE
            this.binding.tvAddress.text = token?.address
            if (!TextUtils.isEmpty(token?.icon))
                ImageLoader.loadImage(
                    mActivity,
                    token?.icon,
                    this.binding.rivLogo
                )
            else {
                this.binding.rivLogo.setImageResource(R.mipmap.default_photo)
            }
        } else {
            val chainVO = ChainRepository.getInstance()
                .getChain(wallet!!.bcId)
            ImageLoader.loadImage(
                mActivity,
                chainVO?.icon,
                this.binding.rivLogo
            )
            this.binding.tvAddress.visibility = View.GONE
        }
        // The copy runs only when the token has an address, so main coins, whose address view is
        // hidden, never copy.
        ViewUtils.onClick(this.binding.tvAddress) {
            token?.address?.let {
                ClipboardHelper.copy(
                    "address",
                    it
                )

                ToastUtil.showMessage(getString(R.string.copy_success))
            }
        }



        this.binding.tvTokenCount.text = token?.balance.toString()

        val assetsPriceInfo = token?.let { PriceRepository.getInstance().getPrice(it.id) }

        if (assetsPriceInfo != null) {
            if (!TextUtils.isEmpty(assetsPriceInfo.price)) {
                // For example, a balance of 2.5 and a price of "1800" give 4500.0 before scaling;
                // the value is shown only when a price entry with non-empty price text exists.
                val countPrice = BigDecimal(token?.balance).multiply(
                    BigDecimal(assetsPriceInfo.price)
                )

                // RoundingMode.DOWN truncates toward zero, so the shown value never rounds up past
                // the real product.
                val scale = countPrice?.setScale(EtherUnit.ETHER.decimals, RoundingMode.DOWN)
                this.binding.tvTokenBalance.text =
                    "≈\t" + scale?.let { UserManager.formatMoney(it) }
            }
        }

        ViewUtils.onClick(
            binding.layoutProjectDetail
        ) {

        }

        initFragment()
        ViewUtils.onClick(binding.btnTransfer) {
            ImportNavigator.toTransfer(
                walletId,
                assetId
            )
        }

        ViewUtils.onClick(binding.btnReceive) {
            ImportNavigator.toReceive(
                assetId
            )
        }

        // Both observers are bound to this activity's lifecycle; each event just recounts unread
        // messages for the current group.
        LiveEventBus.get(
            NewMessageEvent::class.simpleName.toString(),
            NewMessageEvent::class.java
        ).observe(this as
                LifecycleOwner,
            Observer { msg ->
                onMsgEvent(msg)
            })

        LiveEventBus.get(
            MessageReadEvent::class.simpleName.toString(),
            MessageReadEvent::class.java
        ).observe(this as
                LifecycleOwner,
            Observer { event ->
                onReadEvent(event)
            })

        // The message view stays hidden until the group request returns the token's group, and its
        // click posts nothing while groupInfo is still null.
        loadGroupInfo()
        ViewUtils.onClick(binding.msgView) {
            groupInfo?.let { info ->
                LiveEventBus.get(
                    GroupSelectEvent::class.simpleName.toString(),
                    GroupSelectEvent::class.java
                ).post(GroupSelectEvent(info.groupId, groupInfo))
            }
        }
    }

    private fun onMsgEvent(msg: NewMessageEvent?) {
        groupInfo?.let { updateUnreadCount(it.groupId) }
    }

    private fun onReadEvent(event: MessageReadEvent?) {
        groupInfo?.let { updateUnreadCount(it.groupId) }
    }
    private fun updateUnreadCount(groupId: String?) {
        val unread = ImUnReadManager.get().get(groupId)
        // A count of 0 or below is passed as -1 instead of the raw number.
        binding.tvMsgCount.setUnReadNum(if (unread > 0) unread else -1)
    }

    override fun onResume() {
        super.onResume()
        // Refreshes the badge on return, for messages read elsewhere; on the first resume
        // groupInfo is usually still null, so nothing happens.
        groupInfo?.let { updateUnreadCount(it.groupId) }
    }

    private fun loadGroupInfo() {
        // Without a current wallet session no request is sent, so the message view stays hidden.
        val session = SessionHolder.get().currentWallet ?: return

        var address = ""

        val asset = AssetRepository
            .getInstance()
            .getAsset(this.assetId)

        if (!TextUtils.isEmpty(asset?.getAddress())) {
            // Assets without an address (such as main coins) send an empty address to the group
            // request.
            address = asset?.getAddress() ?: ""
        }
        HttpDaoRequest.groupInfo(
            mActivity.lifecycleScope,
            session.chain,
            address,
            { info ->
                binding.msgView.visibility = View.VISIBLE
                // The view is made visible for any callback, but the badge is updated only when
                // the returned group has an id.
                groupInfo = info
                info?.groupId?.let { updateUnreadCount(it) }
            })
    }

    /**
     * Called once from initView; calling it again would append a second "all" tab and fragment.
     */
    private fun initFragment() {
        val title = getString(R.string.all)
        tabTitles.add(title)

        fragments.add(
            WalletTradRecordFragment.newInstance(
                this.walletId,
                this.assetId
            )
        )

        this.binding.viewPager.adapter =
            TabViewPagerAdapter(
                supportFragmentManager,
                fragments,
                tabTitles
            )

        this.binding.tabLayout.setupWithViewPager(this.binding.viewPager)
        // With one fragment this is 1, so every page stays in memory.
        this.binding.viewPager.offscreenPageLimit = fragments.size
        this.binding.viewPager.currentItem = 0
    }
}
