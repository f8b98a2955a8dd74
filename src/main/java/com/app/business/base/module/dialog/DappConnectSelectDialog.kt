/*
 * Shows a bottom dialog with two connection choices. Tapping the first layout passes 0 to onSelect
 * and tapping the second passes 1, then the dialog dismisses. Cancel dismisses without calling
 * onSelect. Callers open it through show, which creates it with BaseDialogFragment.showDialog and
 * then assigns the callback.
 */
package com.app.business.base.module.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.app.business.base.module.databinding.DialogSelectConnectBinding
import com.app.common.bt.dialog.BaseBottomDialogFragment
import com.app.common.bt.dialog.BaseDialogFragment
import extension.onClick
class DappConnectSelectDialog : BaseBottomDialogFragment<DialogSelectConnectBinding>() {
    var onSelect: ((Int) -> Unit) = {}

    companion object {
        fun show(activity: FragmentActivity, onSelect: ((Int) -> Unit) = {}) {
            val dialog =
                BaseDialogFragment.showDialog(activity, DappConnectSelectDialog::class.java) as DappConnectSelectDialog
            // With the default no-op, either choice only dismisses the dialog.
            dialog.onSelect = onSelect
        }
    }

    override fun initView() {
        binding.deboxLayout.onClick {
            onSelect(0)
            dismiss()
        }
        binding.otherLayout.onClick {
            onSelect(1)
            dismiss()
        }
        binding.tvCancel.onClick {
            dismiss()
        }
    }

    override fun getViewBind(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogSelectConnectBinding {
        return DialogSelectConnectBinding.inflate(inflater, container, false)
    }
}
