package com.teldavex.wallet.assets.activity

import android.text.TextUtils
import android.view.LayoutInflater
import android.widget.ImageView
import repository.ChainManager
import repository.ChainRepository
import repository.UserInfoRepository
import repository.WalletManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.app.base.business.base.pull.BaseListNotPullActivity
import com.app.business.base.module.realm.table.RmUserInfo
import com.app.common.utils.DateUtils
import com.app.common.utils.ToastUtil
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teldavex.wallet.assets.R
import com.teldavex.wallet.assets.databinding.FootWalletSyncBinding
import com.teldavex.wallet.assets.databinding.HeadWalletSyncBinding
import entity.BcEntity
import entity.WalletEntity
import util.AppConfig
import kotlin.jvm.JvmField
import ui.ViewUtils
import image.ImageLoader

@Route(path = "/wallet/WalletSyncActivity")
class WalletSyncActivity : BaseListNotPullActivity<BcEntity>() {

    @Autowired(name = "wId")
    @JvmField
    var walletId: Long = 0L

    private var walletInfo: WalletEntity? = null
    private val items :MutableList<BcEntity> = ArrayList()

    override fun getTitleLabel(): String {
        return getString(R.string.wallet_sync)
    }

    override fun initData() {
        setBackgroundColor(R.color.white_tip)
        HeadWalletSyncBinding.inflate(
            LayoutInflater.from(mActivity),
            binding.listRv, false
        ).apply {
            addHeadView(this.root)
        }
        FootWalletSyncBinding.inflate(
            LayoutInflater.from(mActivity),
            binding.listRv, false
        ).apply {
            ViewUtils.setOnClick(this.btnSync) {
                var isSuccess = false
                // Read when the sync button is tapped, so walletInfo is set by then; if the wallet
                // lookup failed the activity has already finished. The source chain's user info is
                // copied to every wallet created below.
                val userInfo = UserInfoRepository.getInstance().getUserInfo(walletInfo!!.bcId)
                items.forEach { item->
                    if (item.selected) {
                        if (walletInfo != null) {
                            // Create a wallet for the selected chain from the source wallet's data
                            val newItem = WalletEntity()
                            newItem.userId = AppConfig.getUId()
                            newItem.bcId = item.id
                            newItem.symbol = item.symbol
                            newItem.logo = item.logo
                            val name = item.symbol.uppercase()
                            // Numbering counts existing wallets on the target chain before this
                            // save, e.g. two saved ETH wallets give "ETH-3".
                            newItem.name = name + "-" + (1 + WalletManager.getInstance().countByBcId(item.id))
                            newItem.sortOrder = item.sortOrder
                            // The new wallet reuses the source wallet's address, keys, mnemonic
                            // and password as they are, so both entries share one key set on
                            // different chains.
                            newItem.address = walletInfo!!.address
                            newItem.walletId = walletInfo!!.walletId
                            newItem.keyStore = walletInfo!!.keyStore
                            newItem.privateKey = walletInfo!!.privateKey
                            newItem.mnemonic = walletInfo!!.mnemonic
                            newItem.password = walletInfo!!.password
                            newItem.salt = walletInfo!!.salt
                            newItem.createTime = DateUtils.getTimeStamp()
                            newItem.updateTime = DateUtils.getTimeStamp()
                            newItem.index = walletInfo!!.index
                            newItem.isHidden = false
                            // An empty or null remark is stored as "" rather than carried over.
                            newItem.remark = if(TextUtils.isEmpty(walletInfo!!.remark)) "" else walletInfo!!.remark
                            newItem.publicKey = walletInfo!!.publicKey
                            newItem.path = walletInfo!!.path
                            // User info is written under the new chain id only when the source
                            // chain has a record.
                            if(userInfo != null){
                                val rmUserInfo = RmUserInfo()
                                rmUserInfo.setBcId(newItem.bcId)
                                rmUserInfo.content = userInfo.content
                                UserInfoRepository.getInstance().saveUserInfo(rmUserInfo)
                            }
                            WalletManager.getInstance().saveWallet(newItem)
                            // Set once any selected chain was saved; with nothing selected the
                            // screen stays open and shows the empty message.
                            isSuccess = true
                        }
                    }
                }
                if (isSuccess) {
                    ToastUtil.showMessage(getString(R.string.wallet_sync_success))
                    finish()
                } else {
                    ToastUtil.showMessage(getString(R.string.wallet_sync_empty))
                }
            }
            addBtmView(this.root)
        }
        // Loaded after the header and footer are attached; a missing wallet closes the screen
        // before the list is filled.
        walletInfo = WalletManager.getInstance().getWallet(walletId)
        if (walletInfo == null) {
            finish()
            return
        }
        ChainRepository.getInstance().getChainsForWallet(walletInfo!!.bcId,walletInfo!!.walletId).forEach {
            // Every chain starts unselected, so only chains the user taps are synced.
            it.selected = false
            items.add(it)
        }
        onHttpSuccess(items,false)
    }

    override fun bindItemLayout(holder: BaseViewHolder, position: Int, item: BcEntity) {
        // Chains already synced for this wallet show a disabled icon whatever their selected flag
        // is.
        val isAlreadySync = WalletManager.getInstance().isAlreadySynced(item.id,walletInfo!!.walletId)
        if (isAlreadySync) {
            holder.setImageResource(R.id.ivSelect, R.mipmap.icon_select_disable);
        }else{
            holder.setImageResource(
                R.id.ivSelect,
                if (item.selected) R.mipmap.icon_select_yes else R.mipmap.icon_select_no
            );
        }
        ImageLoader.loadImage(mActivity, item.logo,holder.getView<ImageView>(R.id.rivNetLogo),)

        holder.setText(
            R.id.tvNetName,
            ChainManager.getInstance().getChain(item.id)?.name
        )
    }

    override fun onAdapterItemClick(position: Int, item: BcEntity) {
        super.onAdapterItemClick(position, item)
        val isAlreadySync = WalletManager.getInstance().isAlreadySynced(item.id,walletInfo!!.walletId)
        // Already-synced chains ignore taps, so they can never be selected and saved twice.
        if (isAlreadySync) return
        item.selected = !item.selected
        setData(position, item)
    }

    override fun getItemLayout() = R.layout.item_wallet_sync

}
