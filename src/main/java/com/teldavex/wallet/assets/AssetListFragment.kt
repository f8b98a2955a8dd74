/*
 * Shows the current wallet's assets in a pull-to-refresh list, either for browsing or for picking
 * one asset to hand back to the calling activity. loadAssets reads the local asset list, and
 * processAssetList prices each entry, keeps the first entry pinned at the top, sorts the rest by
 * value and can hide small holdings before the base class displays them. requestAssets syncs from
 * the network through AssetSyncManager and then calls loadAssets again. initView registers
 * event-bus observers for wallet switches, reload requests and view refreshes, and lazyInit,
 * onResume and onCallback also start a sync. loadAssets and requestAssets both set the wallet
 * field, and processAssetList reads it.
 */
package com.teldavex.wallet.assets

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.widget.RelativeLayout
import androidx.lifecycle.lifecycleScope
import androidx.core.content.ContextCompat
import com.app.base.business.base.pull.BaseListPullLoadFragment
import com.app.business.base.module.enums.SwitchWalletEnum
import com.app.common.utils.NetworkUtils
import com.app.common.widget.RoundView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jeremyliao.liveeventbus.LiveEventBus
import repository.AssetRepository
import repository.ChainRepository
import repository.PriceRepository
import entity.AssetsVO
import entity.WalletEntity
import eth.unit.EtherUnit
import format.AmountFormatter
import prefs.AppPrefs
import cache.CacheStore
import session.SessionHolder
import user.UserManager
import navigation.ImportNavigator
import image.ImageLoader
import sync.AssetSyncManager
import event.BalanceChangedEvent
import event.NotifyAdapterEvent
import event.ReloadAssetsEvent
import event.SwitchWalletEvent
import event.ViewRefreshEvent
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.ArrayList

class AssetListFragment : BaseListPullLoadFragment<AssetsVO>() {
    /**
     * When true, tapping a row returns that asset to the caller instead of opening it.
     */
    var selectMode = false
    /**
     * Used only in select mode: assets with a zero balance cannot be picked and are drawn with a
     * dimmed background, and the first entry is sorted with the others instead of being pinned.
     */
    var createDao = false


    companion object Factory {

        /**
         * Creates a selection list with the create-DAO balance rule turned off.
         */
        fun newSelectInstance(select: Boolean): AssetListFragment {
            return newInstance(select, false)
        }

        fun newInstance(select: Boolean, isCreateDao: Boolean): AssetListFragment {
            val selectFragment = AssetListFragment()
            selectFragment.selectMode = select
            selectFragment.createDao = isCreateDao
            return selectFragment
        }
    }

    override fun onAdapterItemClick(position: Int, item: AssetsVO) {
        super.onAdapterItemClick(position, item)
        if (selectMode) {
            if (createDao) {
                // The balance comes from AssetRepository, not from the row item; an empty balance
                // counts as "0", and a balance of zero or less makes the tap do nothing.
                val amount = AssetRepository.getInstance().getBalance(item.getId())
                val count = if (TextUtils.isEmpty(amount)) "0" else amount
                if (count.toBigDecimal().compareTo(BigDecimal.ZERO) <= 0) {
                    return
                }
            }
            item.setNftType("0")//默认绑定非NFT资产
            // The picked asset travels through CacheStore under "intent_asset", not in the result
            // Intent, so the caller must read it from there; NFTListFragment uses the same key
            // with nftType "1".
            CacheStore.put("intent_asset", item)
            mActivity.setResult(Activity.RESULT_OK, Intent())
            mActivity.finish()
        } else {
            ImportNavigator.navigate(item.getAssetType(), item.getId())
        }
    }

    override fun onAdapterItemLongClick(position: Int, item: AssetsVO) {
        super.onAdapterItemLongClick(position, item)
        if (TextUtils.isEmpty(item.getAddress())) {
            return
        }

    }

    /**
     * 加载资产
     */
    fun loadAssets() {
        // The field is refreshed on every load so that processAssetList filters against the wallet
        // that is current now.
        wallet = SessionHolder.get().currentWallet
        if (wallet != null) {
            // Both branches fetch the same list; the only difference is that create-DAO selection
            // turns off pinning of the first entry.
            var isFilter = true
            val list: MutableList<AssetsVO> = if (selectMode) {
                if (createDao) {
                    isFilter = false
                }
                AssetRepository.getInstance().getAssets(wallet?.getId()!!)
            } else {
                AssetRepository.getInstance().getAssets(wallet?.getId()!!)
            }

            val rawList = processAssetList(list, isFilter)
            onHttpSuccess(rawList, false)
            addFootViewHeight(16)
        } else {
            // Without a wallet, only the refresh indicator is stopped and the list shown stays as
            // it was.
            finishRefresh()
        }
        // Posted after every call, whether or not a wallet was found.
        LiveEventBus.get(BalanceChangedEvent::class.java.simpleName, BalanceChangedEvent::class.java).post(
            BalanceChangedEvent()
        )
    }

    private var wallet: WalletEntity? = null
    /**
     * For example, balance 2, price 1.5 and usdPrice 0.2 give totalValue 3 and usdValue 0.4,
     * truncated with RoundingMode.DOWN. Entries are sorted by totalValue, largest first, and ties
     * are ordered by getBalance, also descending. When the wallet's switch is on, entries under
     * 5.0 USD are dropped, but a pinned first entry is always put back at index 0. The wallet
     * field must be set before this is called.
     */
    fun processAssetList(list: MutableList<AssetsVO>, isFilterFirst: Boolean): List<AssetsVO> {
        var mainAsset: AssetsVO? = null
        list.forEach {
            // The value is reset first so that an asset with no price sorts as zero instead of
            // keeping a value from an earlier load.
            it.setTotalValue(BigDecimal.ZERO)
            val amount = (PriceRepository.getInstance().getPrice(it.getId()))
            // A missing price, an empty price or the literal text "null" leaves the asset
            // unpriced.
            if (amount == null || TextUtils.isEmpty(amount.getPrice())||TextUtils.equals(amount.getPrice(),"null")){
                return@forEach
            }
            // If BigDecimal cannot parse the balance or either price, the error is caught and
            // logged, and any value already set stays in place.
            try {
                BigDecimal(it.getBalance()).multiply(BigDecimal(amount.getPrice())).setScale(EtherUnit.ETHER.getDecimals(), RoundingMode.DOWN)
                    .also { bd->
                        it.setTotalValue(bd)
                    }
                BigDecimal(it.getBalance()).multiply(BigDecimal(amount.getUsdPrice())).setScale(EtherUnit.ETHER.getDecimals(), RoundingMode.DOWN)
                    .also { bd->
                        it.setUsdValue(bd)
                    }
            } catch (e: Exception) {
                e.printStackTrace()
            }




        }
        // Removes the first entry from the list that was passed in, so the caller's list changes
        // too.
        if (isFilterFirst && list.size > 0) {
            mainAsset = list[0] //过滤主币
            list.removeFirst()
        }
        val amountComparator = Comparator<AssetsVO> { o1, o2 ->
            compareValues(o2.getTotalValue(), o1.getTotalValue())
        }
        //总资产降序比较
        val sortedList = list.sortedWith(Comparator { o1, o2 ->
            val result = amountComparator.compare(o1, o2)
            //总资产一样比较余额
            if (result == 0) compareValues(o2.getBalance(), o1.getBalance()) else result
        })
        val filterList = ArrayList<AssetsVO>()
        // With the switch on, a usdValue of 4.99 is dropped and 5.0 is kept; an asset with a null
        // usdValue is always dropped.
        if (AppPrefs.isSwitchChecked(wallet!!.getId())) {
            sortedList.forEach {
                if (it.getUsdValue() != null && it.getUsdValue()!!.toDouble() >= 5.0) {
                    filterList.add(it)
                }
            }
        } else { //否则不过滤资产
            filterList.addAll(sortedList)
        }
        if (mainAsset != null) {
            filterList.add(0, mainAsset)
        }
        return filterList
    }

    /**
     * Any wallet-switch event first redraws from local data, and a network sync follows only when
     * the state is SUCCESS. NotifyAdapterEvent redraws the rows without reloading them, and
     * ViewRefreshEvent reloads only once the view has been initiated. At the end, the sync flag is
     * cleared.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun initView() {
        super.initView()
        LiveEventBus.get(SwitchWalletEvent::class.java.simpleName, SwitchWalletEvent::class.java).observe(this) {
            loadAssets()
            if (it.state == SwitchWalletEnum.SUCCESS) {
                requestAssets(false)
            }
        }

        LiveEventBus.get(ReloadAssetsEvent::class.java.simpleName, ReloadAssetsEvent::class.java).observe(this) {
            requestAssets(false)
        }
        LiveEventBus.get(NotifyAdapterEvent::class.java.simpleName, NotifyAdapterEvent::class.java).observe(this) {
            mItemAdapter?.notifyDataSetChanged()
        }

        LiveEventBus.get(ViewRefreshEvent::class.java.simpleName, ViewRefreshEvent::class.java).observe(this) {
            if (isViewInitiated){
                loadAssets()
            }
        }
        AssetSyncManager.setAssetsSynced(false)

    }

    /**
     * Shows local data at once, then starts a network sync.
     */
    override fun lazyInit() {
        super.lazyInit()
        AssetSyncManager.setAssetsSynced(false)
        loadAssets()
        requestAssets(false)
    }

    /**
     * A sync starts on every resume while a wallet is selected.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun onResume() {
        super.onResume()
        if (SessionHolder.get().currentWallet == null){
            return
        }
        requestAssets(false)
    }

    /**
     * Only clears the sync flag before the base class handles the pull.
     */
    override fun refreshListener() {
        super.refreshListener()
        AssetSyncManager.setAssetsSynced(false)
    }

    /**
     * Nothing is bound while no wallet is selected. The view R.id.view is shown only on the first
     * row.
     */
    override fun bindItemLayout(holder: BaseViewHolder, position: Int, item: AssetsVO) {
       if (SessionHolder.get().currentWallet == null){
            return
        }
        holder.setGone(R.id.view, holder.layoutPosition!=0)

        val ivLogo = holder.getView<RoundView>(R.id.rivLogo)
        // A main coin uses its chain's icon and hides the address row.
        if (item.isMainCoin()) { //显示链图标，隐藏地址
            holder.setGone(R.id.coinAddress, true)
            val chain = ChainRepository.getInstance().getChain(item.getBcId())
            ImageLoader.loadImage(mActivity, chain?.icon, ivLogo)
        } else {//显示代币地址
            // A token's address is shown only in select mode; if the token has no icon, the
            // default photo is used.
            holder.setText(R.id.coinAddress, item.getAddress()).setGone(R.id.coinAddress, !selectMode)
            if (TextUtils.isEmpty(item.getIcon())) ivLogo.setImageResource(R.mipmap.default_photo) else
                ImageLoader.loadImage(
                    mActivity,
                    item.getIcon(),
                    ivLogo
                )
        }

        holder.setText(R.id.coinName, item.getName())
        // The balance is read fresh from AssetRepository for each bind, with an empty result
        // treated as "0".
        val amount = AssetRepository.getInstance().getBalance(item.getId()).let { if (TextUtils.isEmpty(it)) "0" else it }
        if (createDao) {
            val itemLayout = holder.getView<RelativeLayout>(R.id.itemLayout)
            // The clickable background marks the same rows that onAdapterItemClick accepts in
            // create-DAO mode.
            if (amount.toBigDecimal().compareTo(BigDecimal.ZERO) > 0) {
                itemLayout.setBackgroundResource(R.drawable.white_click_selector)
            } else {
                itemLayout.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.white_tip_2))
            }

        }

        // When balances are hidden, both the value and the amount are masked as "***".
        if (UserManager.isBalanceVisible()) {
            holder.setText(R.id.tvMoney, UserManager.formatMoney(item.getTotalValue()))
            if (!TextUtils.isEmpty(amount)) {
                holder.setText(R.id.tvCount, AmountFormatter.format(amount))
            }
        } else {
            holder.setText(R.id.tvMoney, "***")
            holder.setText(R.id.tvCount, "***")
        }
    }

    /**
     * 从远程服务器请求资产
     */
    fun requestAssets(isRefresh: Boolean) {
        wallet = SessionHolder.get().currentWallet
        if (!NetworkUtils.isConnect() || wallet == null) {
            loadAssets()
            return
        }
        AssetSyncManager.fetchAssets(mActivity.lifecycleScope) {
            if (!isRefresh) {
                loadAssets()
            }
            AssetSyncManager.listen {
                AssetSyncManager.setAssetsSynced(true)
                loadAssets()
            }
        }

    }

    override fun getItemLayout(): Int {
        return R.layout.item_asset_list
    }

    /**
     * Passes true, so no reload happens right after the fetch; the listen callback inside
     * requestAssets does the reload.
     */
    override fun onCallback(index: Int, count: Int) {
        requestAssets(true)
    }


}
