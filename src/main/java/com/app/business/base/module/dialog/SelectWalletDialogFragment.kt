/*
 * Shows a bottom sheet with four wallet options and a cancel row. Each option passes its
 * WalletSelectEnum to onSelectListener and then dismisses the sheet. Cancel dismisses without
 * calling the listener. The companion builds an arguments bundle, shows the dialog through
 * BaseDialogFragment.showDialog and attaches the listener afterwards. This ordering works because
 * each click reads the property only when the click happens.
 */
package com.app.business.base.module.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.app.business.base.module.databinding.DialogFragmentSelectWalletBinding
import com.app.business.base.module.enums.WalletSelectEnum
import com.app.common.bt.dialog.BaseBottomDialogFragment
import com.app.common.bt.dialog.BaseDialogFragment
import extension.onClick
class SelectWalletDialogFragment: BaseBottomDialogFragment<DialogFragmentSelectWalletBinding>() {

    /**
     * Defaults to a no-op, so a click before a listener is attached only dismisses the sheet.
     */
    var onSelectListener:(WalletSelectEnum) -> Unit = {}

    override fun initView() {
        binding.createLayout.onClick {
            onSelectListener(WalletSelectEnum.CREATE)
            dismiss()
        }
        binding.importLayout.onClick {
            onSelectListener(WalletSelectEnum.IMPORT)
            dismiss()
        }
        // tpLayout reports DRATARO and mkLayout reports RESOURCE_WC.
        binding.tpLayout.onClick {
            onSelectListener(WalletSelectEnum.DRATARO)
            dismiss()
        }
        binding.mkLayout.onClick {
            onSelectListener(WalletSelectEnum.RESOURCE_WC)
            dismiss()
        }
        binding.tvCancel.onClick {
            dismiss()
        }
    }

    override fun getViewBind(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogFragmentSelectWalletBinding = DialogFragmentSelectWalletBinding.inflate(inflater, container, false)

    override fun onStart() {
        super.onStart()
    }

    companion object {
        /**
         * Same as showDialog with isClear set to false.
         */
        fun show(activity: FragmentActivity, onSelectListener: (WalletSelectEnum) -> Unit = {}) {
            showDialog(activity, false, onSelectListener)
        }

        fun showDialog(activity: FragmentActivity, isClear: Boolean, onSelectListener: (WalletSelectEnum) -> Unit = {}) {
            val argumentsBundle = Bundle()
            argumentsBundle.putBoolean("isClear", isClear)
            // The cast relies on showDialog returning an instance of the class passed in.
            val dialog = BaseDialogFragment.showDialog(
                activity, SelectWalletDialogFragment::class.java,
                argumentsBundle
            ) as SelectWalletDialogFragment
            dialog.setSelectListener {
                onSelectListener(it)
            }
        }
    }
    /**
     * Calling it with no argument replaces any existing listener with a no-op.
     */
    fun setSelectListener(onSelectListener: (WalletSelectEnum) -> Unit = {}) {
        this.onSelectListener = onSelectListener
    }
}
