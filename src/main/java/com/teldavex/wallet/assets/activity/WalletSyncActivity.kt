/*
 * Lets the user copy an existing wallet onto other chains. initData loads the source wallet by
 * walletId and closes the screen if it is missing. It then fills the list with every chain from
 * ChainRepository with selection cleared, and adds a header plus a footer holding the sync button.
 * Rows already synced for this wallet show a disabled icon and ignore taps, while other taps
 * toggle isSelected. The sync button saves a new WalletEntity for each selected chain and closes
 * with a success toast, or shows the empty message when nothing was selected. walletInfo must be
 * loaded before any row binds or the button runs, since those paths dereference it.
 */
package com.teldavex.wallet.assets.activity

import android.text.TextUtils
import android.view.LayoutInflater
import android.widget.ImageView
import repository.ChainRepository
import repository.UserInfoRepository
import manager.WalletManager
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
import user.UserManager
import kotlin.jvm.JvmField
import ui.ViewUtils
import image.ImageLoader
import crypto.UserEncryptSystem

@Route(path = "/wallet/WalletSyncActivity")
class WalletSyncActivity : BaseListNotPullActivity<BcEntity>() {

    /**
     * Filled from the route's "wId" parameter; it stays 0L when the caller passes none, and
     * initData then finds no wallet and finishes.
     */
    @Autowired(name = "wId")
    @JvmField
    var walletId: Long = 0L

    private var walletInfo: WalletEntity? = null
    /**
     * The same BcEntity objects are handed to the adapter, so the isSelected flags toggled by row
     * clicks are exactly what the sync button reads back.
     */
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
            ViewUtils.onClick(this.btnSync) {
                var isSuccess = false
                // Looked up once for the source chain and copied under each new chain id below.
                val userInfo = UserInfoRepository.getInstance().getUserInfo(walletInfo!!.bcId)
                // Every selected chain yields its own wallet, so selecting three chains saves
                // three wallets.
                items.forEach { item->
                    if (item.isSelected) {
                        if (walletInfo != null) {
                            // Create a wallet for the selected chain from the source wallet's data
                            val newItem = WalletEntity()
                            newItem.userId = UserManager.getUserId()
                            newItem.bcId = item.id
                            newItem.symbol = item.symbol
                            newItem.icon = item.icon
                            newItem.chain = item.chain
                            val name = item.symbol.uppercase()
                            // The suffix counts wallets already saved on that chain before this
                            // one is added; for example, symbol "eth" with two existing wallets
                            // gives "ETH-3".
                            newItem.name = name + "-" + (1 + WalletManager.getInstance().getWalletCountByBcId(item.id))
                            // The new wallet reuses the source wallet's address, keys, mnemonic
                            // and password, so both entries share one key set on different
                            // chains; the secrets are encrypted again under the new chain's key.
                            newItem.address = walletInfo!!.address
                            newItem.keyStore = UserEncryptSystem.encrypt(item.id, UserEncryptSystem.decrypt(walletInfo!!.bcId, walletInfo!!.keyStore))
                            newItem.privateKey = UserEncryptSystem.encrypt(item.id, UserEncryptSystem.decrypt(walletInfo!!.bcId, walletInfo!!.privateKey))
                            newItem.mnemonic = UserEncryptSystem.encrypt(item.id, UserEncryptSystem.decrypt(walletInfo!!.bcId, walletInfo!!.mnemonic))
                            // Unlike the three secrets above, the password is copied as stored,
                            // without decrypting or encrypting again.
                            newItem.password = walletInfo!!.password
                            newItem.createTime = DateUtils.getTimeStamp()
                            newItem.updateTime = DateUtils.getTimeStamp()
                            // A null or empty remark is stored as "".
                            newItem.remark = if(TextUtils.isEmpty(walletInfo!!.remark)) "" else walletInfo!!.remark
                            newItem.publicKey = walletInfo!!.publicKey
                            // The user info record is duplicated under the new chain id only when
                            // the source chain has one.
                            if(userInfo != null){
                                val rmUserInfo = RmUserInfo()
                                rmUserInfo.setBcId(newItem.bcId)
                                rmUserInfo.setContent(userInfo.getContent())
                                UserInfoRepository.getInstance().saveUserInfo(rmUserInfo)
                            }
                            WalletManager.getInstance().saveWallet(newItem)
                            // Set once any wallet is saved, so a single selected chain is enough
                            // for the success path.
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
        // The click handler above is only registered here and runs later, after this lookup, so a
        // missing wallet ends the screen before any sync can be attempted.
        walletInfo = WalletManager.getInstance().getWallet(walletId)
        if (walletInfo == null) {
            finish()
            return
        }
        ChainRepository.getInstance().getChains().forEach {
            // Selection is reset because the chain objects come from the repository and may carry
            // a flag left over from earlier use.
            it.isSelected = false
            items.add(it)
        }
        onHttpSuccess(items,false)
    }

    override fun bindItemLayout(holder: BaseViewHolder, position: Int, item: BcEntity) {
        // Checked on every bind, so a chain already synced for this wallet always shows the
        // disabled icon, whatever its isSelected flag says.
        val isAlreadySync = WalletManager.getInstance().isAlreadySynced(item.id, walletInfo!!.id)
        if (isAlreadySync) {
            holder.setImageResource(R.id.ivSelect, R.mipmap.icon_select_disable);
        }else{
            holder.setImageResource(
                R.id.ivSelect,
                if (item.isSelected) R.mipmap.icon_select_yes else R.mipmap.icon_select_no
            );
        }
        ImageLoader.loadImage(mActivity, item.icon,holder.getView<ImageView>(R.id.rivNetLogo),)

        holder.setText(
            R.id.tvNetName,
            ChainRepository.getInstance().getChain(item.id)?.name
        )
    }

    override fun onAdapterItemClick(position: Int, item: BcEntity) {
        super.onAdapterItemClick(position, item)
        // Already-synced rows return before toggling, so they stay unselected and the sync button
        // skips them.
        val isAlreadySync = WalletManager.getInstance().isAlreadySynced(item.id, walletInfo!!.id)
        if (isAlreadySync) return
        item.isSelected = !item.isSelected
        // Refreshes only this row so its icon shows the new selection.
        setData(position, item)
    }

    override fun getItemLayout() = R.layout.item_wallet_sync

}
