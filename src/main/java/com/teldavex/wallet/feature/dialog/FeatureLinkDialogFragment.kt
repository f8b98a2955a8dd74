/*
 * Shows a bottom-sheet dialog where the user types a URL. On each edit, the field shows or hides a
 * clear button and turns the confirm button on only for a non-empty text that
 * StringUtils.isHttpUrl accepts. Confirm hands the text to onSuccess, then hides the keyboard and
 * dismisses. The close button hides the keyboard, dismisses and then calls onDialogClose. The
 * dialog cannot be cancelled by touching outside it. Callers use the companion show(), which
 * assigns both callbacks to the instance that showDialog returns.
 */
package com.teldavex.wallet.feature.dialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.app.common.bt.dialog.BaseBottomDialogFragment
import com.app.common.bt.dialog.BaseDialogFragment
import com.app.common.utils.StringUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.teldavex.wallet.feature.databinding.DialogFragmentFeatureLinkBinding
import extension.onClick
import edittext.onTextChanged
import edittext.textString
class FeatureLinkDialogFragment : BaseBottomDialogFragment<DialogFragmentFeatureLinkBinding>() {

    /**
     * The defaults are no-ops, so a dialog created without show() still runs without callbacks.
     */
    var onSuccess: (url: String) -> Unit = {}
    var onDialogClose: () -> Unit = {}

    override fun initView() {
        binding.etUrl.setFocusable(true)
        binding.etUrl.setFocusableInTouchMode(true)
        binding.etUrl.requestFocus()
        // Confirm starts disabled because the field starts empty and stays so until the text
        // validates.
        binding.urlComplete.isEnabled = false

        binding.etUrl.onTextChanged {
            binding.delete.visibility = if (it.isNotEmpty()) View.VISIBLE else View.GONE
            // For example, an empty field hides the delete icon and leaves confirm disabled and
            // unselected. Text that is not an http URL shows the icon but keeps confirm off.
            binding.urlComplete.isEnabled = it.isNotEmpty() && StringUtils.isHttpUrl(it)
            binding.urlComplete.isSelected = it.isNotEmpty() && StringUtils.isHttpUrl(it)
        }
        binding.delete.onClick {
            binding.etUrl.setText("")
        }
        binding.closeDialog.onClick {
            KeyboardUtils.hideSoftInput(binding.etUrl)
            dismiss()
            // onDialogClose runs only on this path. Confirming calls onSuccess instead, so a
            // caller never gets both.
            onDialogClose()
        }

        binding.urlComplete.onClick{
            // The callback gets the raw field text before dismiss. Only text that passed isHttpUrl
            // can reach here, since the button is otherwise disabled.
            onSuccess.invoke(binding.etUrl.textString())
            KeyboardUtils.hideSoftInput(binding.etUrl)
            dismiss()
        }

        KeyboardUtils.showSoftInput(binding.etUrl)
    }

    override fun onStart() {
        super.onStart()
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
        // Returning false consumes no key, so events go on to default handling.
        dialog?.setOnKeyListener { dialog, keyCode, event ->
            return@setOnKeyListener false
        }
    }

    override fun getViewBind(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogFragmentFeatureLinkBinding {
        return DialogFragmentFeatureLinkBinding.inflate(inflater, container, false)
    }

    companion object {
        fun show(
            activity: FragmentActivity,
            onSuccess: (String) -> Unit = {}, // 默认空实现
            onDialogClose: () -> Unit = {}    // 默认空实现
        ) {
            // The cast assumes showDialog returns an instance of this class. The callbacks are set
            // only after it returns, so until then the no-op defaults apply.
            val dialog =
                BaseDialogFragment.showDialog(activity, FeatureLinkDialogFragment::class.java) as FeatureLinkDialogFragment

            dialog.onSuccess = onSuccess
            dialog.onDialogClose = onDialogClose
        }
    }

}
