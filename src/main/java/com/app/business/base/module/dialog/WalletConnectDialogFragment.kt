/*
 * Shows a centered dialog that imports a wallet from a signed message. show() stores the
 * TpSignMessage in the arguments, and initView() reads it back and passes it to bindEntity().
 * bindEntity() fills in the chain icon, the address and a default name, and its save button builds
 * a WalletEntity that carries the signature but no key or mnemonic. After WalletManager saves the
 * wallet, the callback launches the current wallet and closes the dialog.
 */
package com.app.business.base.module.dialog

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import repository.ChainRepository
import manager.WalletManager
import com.app.base.business.network.entity.wallet.TpSignMessage
import com.app.business.base.module.R
import com.app.business.base.module.databinding.DialogFragmentWalletConnectBinding
import com.app.common.bt.dialog.BaseCenterDialogFragment
import com.app.common.bt.dialog.BaseDialogFragment
import com.app.common.utils.DateUtils
import entity.WalletEntity
import launcher.WalletLauncher
import user.UserManager
import extension.onClick
import image.ImageLoader
import edittext.onTextChanged
import edittext.textString
import java.util.Locale

class WalletConnectDialogFragment : BaseCenterDialogFragment<DialogFragmentWalletConnectBinding>() {
    companion object {
        fun show(
            activity: FragmentActivity,
            entity: TpSignMessage
        ) : WalletConnectDialogFragment {
            val bundle = Bundle().apply {
                putSerializable("TpSignMessage", entity)
            }
            // The "TpSignMessage" key must match the one initView() reads back.
            return BaseDialogFragment.showDialog(
                activity,
                WalletConnectDialogFragment::class.java,
                bundle
            ) as WalletConnectDialogFragment
        }
    }

    /**
     * 根据签名消息填充界面，点击保存时导入钱包
     */
    fun bindEntity(entity: TpSignMessage) {
        val chainId = entity.chainId
        val bcEntity = ChainRepository.getInstance().getChain(chainId)
        ImageLoader.loadImage(mActivity, bcEntity?.icon, binding.rivChain)

        var walletName: String
        // Precondition: chainId must resolve to a chain, otherwise the !! throws before any view
        // is filled.
        val chainEntity = ChainRepository.getInstance().getChain(chainId)!!
        // Three fixed ref values each map to a fixed suffix; any other ref gets the count of
        // wallets on this chain plus one, so two existing wallets give "-3".
        val sign= when(entity.ref){
            "MetaMask"->{
                "-MK"
            }
            "WalletConnect"->{
                "-WC"
            }
            "DrataRo"->{
                "-TP"
            }
             else->{
                 val size = WalletManager.getInstance().getWalletsByBcId(chainEntity.id).size + 1
                 "-${size}"
             }
        }
        // The default name is the uppercased symbol plus the suffix, for example "eth" with suffix
        // "-3" becomes "ETH-3".
        val symbol = chainEntity.symbol.uppercase(Locale.ROOT)
         walletName =
            symbol + sign

        binding.tvChain.text = getString(R.string.import_wallet_dialog, symbol)
        // The delete icon is shown only while the name field has text.
        binding.etWalletName.onTextChanged {
            binding.ivDeleteName.visibility = if (TextUtils.isEmpty(it)) View.GONE else View.VISIBLE
        }
        binding.tvAddress.text = entity.wallet
        binding.etWalletName.setText(walletName)
        // The default is also set as the hint, which is the fallback used on save if the field is
        // cleared.
        binding.etWalletName.hint = walletName
        binding.etWalletName.setSelection(walletName.length)
        binding.tvWalletName.text = getString(R.string.set_wallet_name_c)
        binding.btnSave.onClick {
            // 导入钱包
            walletName = binding.etWalletName.textString()
            val model = WalletEntity()
            model.setUserId(UserManager.getUserId())
            model.setBcId(chainId)
            model.setSymbol(chainEntity.symbol)
            model.setChain(chainEntity.chain)
            model.setIcon(chainEntity.icon)
            // The address is lowercased with Locale.ROOT, so the result does not depend on the
            // device locale.
            model.setAddress(entity.wallet.lowercase(Locale.ROOT))
            model.setName(
                if (TextUtils.isEmpty(walletName)) binding.etWalletName.getHint()
                    .toString().trim().toString() else walletName
            )
            // No private key or mnemonic is stored; the wallet keeps only the message's signature
            // and its ref as the resource.
            model.setPrivateKey("")
            model.setMnemonic("")
            model.setCreateTime(DateUtils.getTimeStamp())
            model.setUpdateTime(DateUtils.getTimeStamp())
            model.setRemark("")
            model.setSignature(entity.sign)
            model.setResource(entity.ref)
            // The current wallet is launched only after saveWallet calls back, and then the dialog
            // closes.
            WalletManager.getInstance().saveWallet(model) {
                    WalletLauncher.of(WalletManager.getInstance().getCurrentWallet()).launch()
                dismiss()
            }

        }
    }
    override fun initView() {
        // If the argument is missing, the non-null cast throws before bindEntity() runs.
        val tpMessage= arguments?.getSerializable("TpSignMessage") as TpSignMessage
        bindEntity(tpMessage)
    }

    override fun getViewBind(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogFragmentWalletConnectBinding {
        return DialogFragmentWalletConnectBinding.inflate(inflater, container, false)
    }
}
