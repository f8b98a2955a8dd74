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
import c1.BlockChainRepository
import c1.ChainRepository
import c1.WalletManager
import d1.BlockChainWorkVO
import d1.WalletEntity
import p1.click
import q1.ImageLoader

/**
 * Lists chains for this HD wallet's mnemonic and adds wallets on the selected ones after password
 * entry.
 */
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
        val bind = FootWalletSyncBinding.inflate(LayoutInflater.from(mActivity), binding.listRv, false)
        bind.btnSync.text = getString(R.string.confirm)
        // Needs at least one selected chain before asking for the password.
        bind.btnSync.click {
            var isSelect = false
            for (bcEntity in netItems) {
                if (bcEntity.isSelected) {
                    isSelect = true
                }
            }
            if (!isSelect) {
                ToastUtil.showMessage(getString(R.string.wallet_sync_select_net))
                return@click
            }
            // The password dialog hands its result to PasswordConfirmAction, which reads wallet
            // and netItems from this activity.
            val dialogFragment = BaseDialogFragment.showDialog(mActivity, PwdInputDialogFragment::class.java) as PwdInputDialogFragment
            dialogFragment.setOnConfirm(PasswordConfirmAction(this@HDWalletAddActivity))

        }
        addBtmView(bind.root)
        // This lookup must succeed before any list binding, since later code dereferences wallet
        // with !!.
        wallet = WalletManager.instance().findWallet(walletId)
        if (null == wallet) {
            finish()
            return
        }
        // Chains come from the wallet's bcId and index; selection is cleared so a reused entry
        // does not arrive preselected.
        val chains = ChainRepository.instance().findChains(wallet!!.bcId, wallet!!.index)
        for (blockChain in chains) {
            blockChain.isSelected = false
            netItems.add(blockChain)
        }
        onHttpSuccess(netItems, false)
    }

    override val titleLabel: String
        get() = getString(R.string.network_add)
    override fun getItemLayout(): Int {
        return R.layout.item_wallet_hd_add
    }

    override fun bindItemLayout(helper: BaseViewHolder, position: Int, item: BlockChainWorkVO) {
        // A chain already holding a wallet with this mnemonic shows the disabled icon whatever its
        // selected flag.
        if (WalletManager.instance().hasChainWallet(item.id, wallet!!.mnemonic)) {
            helper.setImageResource(R.id.ivSelect, R.mipmap.icon_select_disable)
        } else {
            helper.setImageResource(R.id.ivSelect, if (item.isSelected) R.mipmap.icon_select_yes else R.mipmap.icon_select_no)
        }
        ImageLoader.load(mActivity, item.logoUrl, helper.getView(R.id.rivNetLogo))
        helper.setText(R.id.tvNetName, BlockChainRepository.instance().findBc(item.id)?.name)
    }

    override fun onAdapterItemClick(position: Int, item: BlockChainWorkVO) {
        KeyboardUtils.j(mActivity)
        super.onAdapterItemClick(position, item)
        //已存在网络没有
        if (WalletManager.instance().hasChainWallet(item.id, wallet!!.mnemonic)) {
            return
        }
        item.isSelected = !item.isSelected
        setData(position, item)
    }
}
