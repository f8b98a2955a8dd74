/*
 * Shows one wallet's keystore in decrypted form and copies it to the clipboard when the text or
 * the copy button is tapped. newInstance stores the ids in the arguments, and the getters read
 * them back on each access. lazyInit loads the wallet by walletId and decrypts its keystore with
 * blockchainId, which must be the chain id it was encrypted under.
 */
package com.teldavex.wallet.assets.activity.export

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import manager.WalletManager
import com.app.base.business.base.BaseFragment
import com.app.common.utils.ToastUtil
import com.teldavex.wallet.assets.R
import com.teldavex.wallet.assets.databinding.FragmentExportKeystoreBinding
import entity.WalletEntity
import clipboard.ClipboardHelper
import ui.ViewUtils
import crypto.UserEncryptSystem

class ExportKeyStoreFragment: BaseFragment<FragmentExportKeystoreBinding>() {

    /**
     * Both getters return 0L when arguments are null, and getLong also returns 0L when the key is
     * missing.
     */
    private val blockchainId get() = arguments?.getLong("bcId") ?: 0L
    private val walletId get() = arguments?.getLong("wId") ?: 0L

    companion object {
        /**
         * Ids are kept in the arguments, so a fragment recreated by the system after process death
         * comes back with them.
         */
        fun newInstance(blockchainId: Long, walletId: Long): Fragment {
            val fragment = ExportKeyStoreFragment()
            fragment.arguments = Bundle().apply { putLong("wId", walletId); putLong("bcId", blockchainId) }
            return fragment
        }
    }

    override fun getViewBind(inflater: LayoutInflater, container: ViewGroup?): FragmentExportKeystoreBinding {
        return FragmentExportKeystoreBinding.inflate(inflater, container, false)
    }

    override fun lazyInit() {
        val wallet :WalletEntity? = WalletManager.getInstance().getWallet(walletId)
        // The keystore is decrypted here for display, and again in each click handler from the
        // stored wallet.
        binding.tvKeystore.text = UserEncryptSystem.decrypt(blockchainId, wallet?.keyStore)
        ViewUtils.onClick(binding.tvKeystore){
            // Copies only when both the stored keystore and its decrypted form are non-null.
            wallet?.keyStore?.let { keyStore ->
                UserEncryptSystem.decrypt(blockchainId, keyStore)?.let {
                    ClipboardHelper.copy("keyStore", it)
                }
            }
            ToastUtil.showMessage(getString(R.string.copy_success))

        }
        ViewUtils.onClick(binding.btnCopy){
            // Same steps as the tap on the text above, so both controls copy the same decrypted
            // value under the label "keyStore".
            wallet?.keyStore?.let { keyStore ->
                UserEncryptSystem.decrypt(blockchainId, keyStore)?.let {
                    ClipboardHelper.copy("keyStore", it)
                }
            }
            ToastUtil.showMessage(getString(R.string.copy_success))
        }

    }
}
