/*
 * Bottom-sheet dialog that confirms a transfer: initView copies seven string arguments from its
 * Bundle into the layout's text views, the close icon only dismisses, and the submit button runs
 * the onSubmit callback and then dismisses.
 */
package com.teldavex.wallet.assets.activity.transfer.dialog

import android.view.LayoutInflater
import android.view.ViewGroup

import com.app.common.bt.dialog.BaseBottomDialogFragment
import com.teldavex.wallet.assets.databinding.DialogFragmentTransferBinding

import extension.onClick
class TransferDialogFragment : BaseBottomDialogFragment<DialogFragmentTransferBinding>() {

    var onSubmit: () -> Unit = {}

    /**
     * Calling it with no argument resets the callback to the no-op default, so a later submit only
     * dismisses.
     */
    fun replaceOnSubmit(onSubmit: () -> Unit = {}) {
        this.onSubmit = onSubmit
    }

    override fun getViewBind(inflater: LayoutInflater, container: ViewGroup?): DialogFragmentTransferBinding {
        return DialogFragmentTransferBinding.inflate(inflater)
    }

    override fun initView() {
        // With no arguments Bundle, or a key that is absent, the value is null and the matching
        // text view is left empty.
        val account = arguments?.getString("account")

        val symbol = arguments?.getString("symbol")
        val sendAddress = arguments?.getString("sendAddress")
        val walletName = arguments?.getString("walletName")
        val toAddress = arguments?.getString("toAddress")
        val gasFee= arguments?.getString("gasFee")
        val gasFeeLabel = arguments?.getString("gasFeeLabel")

        binding.tvAccount.text = account
        binding.tvSymbol.text = symbol
        binding.tvSendAddress.text = sendAddress
        binding.tvToAddress.text = toAddress
        // The wallet name is shown in tvMoneyName, not in a view named after the wallet.
        binding.tvMoneyName.text = walletName
        binding.tvGasFee.text = gasFee
        binding.tvGasFeeLabel.text = gasFeeLabel

        binding.ivDialogClose.onClick {
            dismiss()
        }
        binding.btnSubmit.onClick {
            // The callback runs before dismiss(), so it executes while the dialog is still
            // showing.
            onSubmit()
            dismiss()
        }
    }
}
