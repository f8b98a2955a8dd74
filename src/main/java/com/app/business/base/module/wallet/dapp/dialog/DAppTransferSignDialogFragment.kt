/*
 * Shows a bottom-sheet dialog with a TransferSignData's title, data and recipient, and reports the
 * user's choice through three callback properties. show stores the message in the arguments
 * bundle, creates the fragment through BaseDialogFragment.showDialog and then assigns the
 * callbacks. initView reads the bundle back and wires the buttons: submit calls onSubmit, while
 * the close icon and cancel text call onCancel. Each button then dismisses the dialog, which leads
 * to onDismiss.
 */
package com.app.business.base.module.wallet.dapp.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.fragment.app.FragmentActivity

import com.app.business.base.module.R
import com.app.business.base.module.databinding.DialogFragmentDappSignBinding
import com.app.common.bt.dialog.BaseBottomDialogFragment
import com.app.common.bt.dialog.BaseDialogFragment
import com.app.common.utils.ToastUtil
import com.ixdarex.walletconnect.models.TransferSignData

import clipboard.ClipboardHelper

import extension.onClick
class DAppTransferSignDialogFragment : BaseBottomDialogFragment<DialogFragmentDappSignBinding>() {
    /**
     * Defaults are no-op lambdas, so callers may leave out any callback. show replaces them on the
     * instance after showDialog returns.
     */
    var onSubmit = {}
    var onCancel = {}
    var onDismiss = {}
    private var message: TransferSignData? = null

    companion object {
        fun show(
            activity: FragmentActivity,
            message: TransferSignData,
            onSubmit: () -> Unit = {},
            onCancel: () -> Unit = {},
            onDismiss: () -> Unit = {},
        ) {
            val data = Bundle().apply {
                // This key must match the one initView reads back.
                putSerializable("TransferSignData", message)
            }
            val dialog = BaseDialogFragment.showDialog(
                activity,
                DAppTransferSignDialogFragment::class.java,
                data
            ) as DAppTransferSignDialogFragment
            dialog.onSubmit = onSubmit
            dialog.onCancel = onCancel
            dialog.onDismiss = onDismiss
        }
    }

    fun setListener() {
        onSubmit = onSubmit
        onCancel = onCancel
        onDismiss = onDismiss
    }

    override fun getViewBind(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogFragmentDappSignBinding {
        return DialogFragmentDappSignBinding.inflate(inflater, container, false)
    }

    override fun initView() {
        message =
            arguments?.getSerializable("TransferSignData") as TransferSignData
        binding.tvTitle.text = message?.title
        binding.tvMessage.text = message?.data
        binding.tvRecipient.text = message?.recipient
        binding.btnSubmit.onClick {
            // onSubmit runs before dismiss, so the caller's submit handler always runs before its
            // onDismiss handler.
            onSubmit()
            dismiss()
        }
        binding.ivDialogClose.onClick {
            onCancel()
            dismiss()
        }
        binding.tvCancel.onClick {
            onCancel()
            dismiss()
        }
        // Tapping the message copies it
        binding.tvMessage.onClick {
            // If data is null, toString copies the text "null".
            ClipboardHelper.copy("message", message?.data.toString())
            ToastUtil.showMessage(mActivity.getString(R.string.copy_success))
        }

    }

    /**
     * dismiss, this override and onDestroy all reach onDismiss; whichever runs first invokes it,
     * and only once.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // also passes the current lambda to invoke only after the property has been reset to a
        // no-op. If dismiss, this override and onDestroy all run, the first one runs the caller's
        // code and the other two call an empty lambda.
        onDismiss.also { onDismiss = {} }.invoke()
    }

    override fun onDestroy() {
        super.onDestroy()
        // This reaches the callback when the fragment is destroyed before either dismiss path has
        // run.
        onDismiss.also { onDismiss = {} }.invoke()
    }

    override fun dismiss() {
        super.dismiss()
        onDismiss.also { onDismiss = {} }.invoke()
    }

}
