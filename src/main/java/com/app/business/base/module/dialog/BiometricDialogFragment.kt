/*
 * Centered dialog whose only way out is tvCancel, which runs onCancel and then dismisses. Back
 * presses, outside touches and cancellation are blocked. Callers can swap the callback with
 * updateOnCancel and change the prompt with setHintText, which needs the binding to exist.
 */
package com.app.business.base.module.dialog

import android.content.DialogInterface
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.ViewGroup
import com.app.business.base.module.databinding.DialogFragmentBiometricBinding
import com.app.common.bt.dialog.BaseCenterDialogFragment
import extension.onClick
class BiometricDialogFragment : BaseCenterDialogFragment<DialogFragmentBiometricBinding>() {

    var onCancel: (() -> Unit) = {}

    override fun initView() {

        binding.tvCancel.onClick {
            this.onCancel.invoke()
            dismiss()
        }

        // Returning true for the back key consumes it, so back never closes the dialog; the dialog
        // must already exist here or the !! throws.
        dialog!!.setOnKeyListener { _: DialogInterface?, keyCode: Int, _: KeyEvent? -> keyCode == KeyEvent.KEYCODE_BACK }
    }

    override fun onStart() {
        super.onStart()
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
    }

    fun updateOnCancel(onCancel: (() -> Unit) = {}) {
        this.onCancel = onCancel
    }

    fun setHintText(text: String) {
        binding.tvHint.text = text
    }

    override fun getViewBind(inflater: LayoutInflater, container: ViewGroup?): DialogFragmentBiometricBinding {
        return DialogFragmentBiometricBinding.inflate(inflater, container, false)
    }
}
