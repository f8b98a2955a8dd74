/*
 * A bottom-sheet dialog for confirming an export, using the same three-row checklist as the delete
 * dialog. The title is added to the arguments by show and read back in initView. Export and cancel
 * callbacks are stored through setActions. The close control runs onCancel and then dismisses,
 * while the export button only runs onExport and leaves the dialog open.
 */
package com.app.business.base.module.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.app.business.base.module.databinding.DialogFragmentWalletExportBinding
import com.app.common.bt.dialog.BaseBottomDialogFragment
import com.app.common.bt.dialog.BaseDialogFragment
import extension.onClick
class WalletExportDialogFragment :
    BaseBottomDialogFragment<DialogFragmentWalletExportBinding>() {

    private var checkOne = false
    private var checkTwo = false
    private var checkThree = false
    private var onExport: () -> Unit = {}
    private var onCancel: () -> Unit = {}

    companion object {

        fun show(activity: FragmentActivity, title: String): WalletExportDialogFragment {
            // The title goes into the arguments bundle rather than a field, because Android keeps
            // a fragment's arguments when it recreates the fragment.
            return BaseDialogFragment.showDialog(activity, WalletExportDialogFragment::class.java, Bundle().apply {
                putString("intent_title", title)
            }) as WalletExportDialogFragment
        }
    }

    override fun getViewBind(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogFragmentWalletExportBinding {
        return DialogFragmentWalletExportBinding.inflate(inflater, container, false)
    }

    override fun initView() {
        // If no arguments or no title were supplied, this is null and the title view is left
        // blank.
        val title = arguments?.getString("intent_title")
        binding.tvTitle.text = title

        binding.btnExport.isEnabled = false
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
        binding.btnExport.onClick {
            onExport.invoke()
        }
        binding.closeDialog.onClick {
            // onCancel runs before dismiss, so the callback fires while the dialog is still
            // showing, and this class invokes it only from this close handler.
            onCancel.invoke()
            dismiss()
        }
    }

    // Export is only enabled once all three items are confirmed
    fun updateState() {
        // Example: ticking rows one and three gives true && false && true, which is false, so
        // export stays disabled until row two is ticked as well.
        binding.btnExport.isEnabled = checkOne && checkTwo && checkThree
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

    /**
     * Both parameters default to no-ops, so passing only onExport also resets any earlier onCancel
     * to a no-op.
     */
    fun setActions(onExport: () -> Unit = {}, onCancel: () -> Unit = {}) {
        this.onExport = onExport
        this.onCancel = onCancel
    }
}
