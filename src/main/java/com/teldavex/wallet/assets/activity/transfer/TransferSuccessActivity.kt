/*
 * Shows the screen after a transfer: the routed transaction hash is displayed and copied to the
 * clipboard on tap, the wallet found by the routed id picks a chain-specific DApp detail view, and
 * the submit button passes the wallet address and account id to ImportNavigator, then closes.
 */
package com.teldavex.wallet.assets.activity.transfer

import android.view.LayoutInflater

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.app.base.business.base.BaseActivity
import com.app.common.utils.ToastUtil
import com.teldavex.wallet.assets.R
import com.teldavex.wallet.assets.databinding.ActivityTransferSuccessBinding

import manager.WalletManager
import navigation.ImportNavigator
import clipboard.ClipboardHelper
import extension.onClick
import dapp.DAppHelper

import kotlin.jvm.JvmField

@Route(path = "/wallet/TransferSuccessActivity")
class TransferSuccessActivity : BaseActivity<ActivityTransferSuccessBinding>() {

    @Autowired(name = "wId")
    @JvmField
    var walletId: Long = 0

    @Autowired(name = "aId")
    @JvmField
    var accountId: Long = 0

    @Autowired(name = "hashCode")
    @JvmField
    var txHash: String = ""

    override fun initView() {
        titleBar.setTitle(getString(R.string.transaction_in_progress))
        binding.tvHashCode.text = txHash
        binding.layoutHash.onClick {
            ClipboardHelper.copy("hash", txHash)
            ToastUtil.showMessage(getString(R.string.copy_success))
        }

        // The copy listener is attached before this lookup, so it works even here; when no wallet
        // matches walletId the screen finishes and btnSubmit never gets a handler.
        val walletInfo = WalletManager.getInstance().getWallet(walletId) ?: return finish()

        // Only bcId 1 (showEthDetail) and 56 (showBscDetail) fill layoutDApp; any other value
        // leaves it as inflated.
        when (walletInfo.bcId) {
            1L -> {
                DAppHelper.showEthDetail(mActivity, txHash, binding.root, binding.layoutDApp)
            }
            56L -> {
                DAppHelper.showBscDetail(mActivity, txHash, binding.root, binding.layoutDApp)
            }
        }

        binding.btnSubmit.onClick {
            ImportNavigator.navigate(walletInfo.address, accountId)
            finish()
        }
    }

    override fun getViewBind(inflater: LayoutInflater): ActivityTransferSuccessBinding {
        return ActivityTransferSuccessBinding.inflate(inflater)
    }
}
