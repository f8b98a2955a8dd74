/*
 * Lists every known chain as a network that can be added to an HD wallet. initData adds a confirm
 * footer, loads the wallet for walletId and closes the screen if it is missing, then fills
 * netItems with unselected entries and hands them to the list. Clicking a row toggles its flag
 * unless that chain already holds a wallet with this address. Confirm needs at least one selected
 * row, then opens the password dialog. Its callback, PasswordConfirmAction, reads wallet and
 * netItems straight from this activity.
 */
package com.teldavex.wallet.assets.activity.hd

import android.view.LayoutInflater
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.app.base.business.base.pull.BaseListNotPullActivity
import com.app.business.base.module.dialog.PwdInputDialogFragment
import com.app.common.bt.dialog.BaseDialogFragment
import com.app.common.utils.ToastUtil
import com.blankj.utilcode.util.KeyboardUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teldavex.wallet.assets.R
import com.teldavex.wallet.assets.databinding.FootWalletSyncBinding

import repository.ChainRepository
import manager.WalletManager
import entity.BlockChainWorkVO
import entity.WalletEntity
import extension.onClick
import image.ImageLoader

@Route(path = "/wallet/WalletHDAddActivity")
class HDWalletAddActivity : BaseListNotPullActivity<BlockChainWorkVO>() {
    /**
     * 钱包ID
     */

    @JvmField
    @Autowired
    var walletId = 0L

    /**
     * 钱包信息
     */
    var wallet: WalletEntity? = null

    /**
     * 网络列表
     */
    val netItems: MutableList<BlockChainWorkVO> = ArrayList()

    override fun initData() {
        // Inflated against the list for layout params but not attached; addBtmView places it below
        // the list.
        val bind = FootWalletSyncBinding.inflate(LayoutInflater.from(mActivity), binding.listRv, false)
        bind.btnSync.text = getString(R.string.confirm)
        bind.btnSync.onClick {
            // Checks whether any entry is selected; the loop runs to the end, but the result is
            // the same as stopping at the first match.
            var isSelect = false
            for (bcEntity in netItems) {
                if (bcEntity.isSelected) {
                    isSelect = true
                }
            }
            if (!isSelect) {
                ToastUtil.showMessage(getString(R.string.wallet_sync_select_net))
                return@onClick
            }
            // onConfirm is assigned right after the dialog is shown, so the dialog must call it
            // only on a later user action.
            val dialogFragment = BaseDialogFragment.showDialog(mActivity, PwdInputDialogFragment::class.java) as PwdInputDialogFragment
            dialogFragment.onConfirm = PasswordConfirmAction(this@HDWalletAddActivity)

        }
        addBtmView(bind.root)
        wallet = WalletManager.getInstance().getWallet(walletId)
        if (null == wallet) {
            finish()
            return
        }
        // Every chain is listed; selection is cleared so a reused entry does not arrive
        // preselected.
        val chains = ChainRepository.getInstance().getChains().map { BlockChainWorkVO(it.id, it.icon, it.name) }
        for (blockChain in chains) {
            blockChain.isSelected = false
            netItems.add(blockChain)
        }
        // Called only after the wallet check has passed, so rows are never bound with a null
        // wallet.
        onHttpSuccess(netItems, false)
    }

    override fun getTitleLabel(): String = getString(R.string.network_add)
    override fun getItemLayout(): Int {
        return R.layout.item_wallet_hd_add
    }

    /**
     * The disabled icon shows for a chain that already holds a wallet with this address, whatever
     * its selected flag.
     */
    override fun bindItemLayout(helper: BaseViewHolder, position: Int, item: BlockChainWorkVO) {
        // A chain already holding a wallet of this HD wallet's address shows the disabled icon
        // whatever its selected flag.
        if (WalletManager.getInstance().isWalletExist(item.id, wallet!!.address)) {
            helper.setImageResource(R.id.ivSelect, R.mipmap.icon_select_disable)
        } else {
            helper.setImageResource(R.id.ivSelect, if (item.isSelected) R.mipmap.icon_select_yes else R.mipmap.icon_select_no)
        }
        ImageLoader.loadImage(mActivity, item.logoUrl, helper.getView(R.id.rivNetLogo))
        // The label comes from the repository by id, not from the item's own name.
        helper.setText(R.id.tvNetName, ChainRepository.getInstance().getChain(item.id)?.name)
    }

    override fun onAdapterItemClick(position: Int, item: BlockChainWorkVO) {
        KeyboardUtils.hideSoftInput(mActivity)
        // The base click handling runs before the existence check, so it also fires for disabled
        // rows.
        super.onAdapterItemClick(position, item)
        //已存在网络没有
        if (WalletManager.getInstance().isWalletExist(item.id, wallet!!.address)) {
            return
        }
        // Flips the flag and rebinds only this row through setData.
        item.isSelected = !item.isSelected
        setData(position, item)
    }
}
