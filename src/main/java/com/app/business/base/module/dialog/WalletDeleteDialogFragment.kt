/*
 * A bottom-sheet dialog that makes the user tick three confirmation rows before the delete button
 * becomes active. Each row click flips one of three flags and calls updateState, which recomputes
 * whether the button is enabled and copies each flag into the selected state of that row's layout,
 * text and check icon. The delete action is a callback stored through setOnDelete and defaults to
 * a no-op, so callers set it on the instance that show returns. Tapping delete does not dismiss
 * the dialog; only the close control does.
 */
package com.app.business.base.module.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.app.business.base.module.databinding.DialogFragmentWalletDeleteBinding
import com.app.common.bt.dialog.BaseBottomDialogFragment
import com.app.common.bt.dialog.BaseDialogFragment
import extension.onClick
class WalletDeleteDialogFragment :
    BaseBottomDialogFragment<DialogFragmentWalletDeleteBinding>() {

    private var checkOne = false
    private var checkTwo = false
    private var checkThree = false
    private var onDelete: () -> Unit = {}

    companion object {

        fun show(activity: FragmentActivity): WalletDeleteDialogFragment {
            return BaseDialogFragment.showDialog(activity, WalletDeleteDialogFragment::class.java) as WalletDeleteDialogFragment
        }
    }

    override fun getViewBind(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogFragmentWalletDeleteBinding {
        return DialogFragmentWalletDeleteBinding.inflate(inflater, container, false)
    }

    override fun initView() {
        // The button starts disabled because all three flags start false, and updateState only
        // runs after a row is clicked.
        binding.btnDelete.isEnabled = false
        // Clicks toggle rather than set, so a second tap on a row unticks it and disables delete
        // again.
        binding.layout1.onClick {
            checkOne = !checkOne
            updateState()
        }
        binding.layout2.onClick {
            checkTwo = !checkTwo
            updateState()
        }
        binding.layout3.onClick {
            checkThree = !checkThree
            updateState()
        }
        binding.btnDelete.onClick {
            onDelete.invoke()
        }
        binding.closeDialog.onClick {
            dismiss()
        }
    }

    // Delete is only enabled once all three items are confirmed
    fun updateState() {
        binding.btnDelete.isEnabled = checkOne && checkTwo && checkThree
        binding.layout1.isSelected = checkOne
        binding.tvShow1.isSelected = checkOne
        binding.ivCheck1.isSelected = checkOne

        binding.layout2.isSelected = checkTwo
        binding.tvShow2.isSelected = checkTwo
        binding.ivCheck2.isSelected = checkTwo

        binding.layout3.isSelected = checkThree
        binding.tvShow3.isSelected = checkThree
        binding.ivCheck3.isSelected = checkThree
    }

    fun setOnDelete(onDelete: () -> Unit = {}) {
        this.onDelete = onDelete
    }
}
