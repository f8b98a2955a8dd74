/*
 * Shows a centered dialog whose text comes from the "intent_content" argument, with a cancel and a
 * submit button. Submit runs the agree callback and cancel runs the finish callback, and each then
 * dismisses the dialog. Callbacks come from setCallbacks and should be set before the user can
 * tap. Every dismissal also runs onFinish through onDismiss, including the one that follows
 * submit.
 */
package com.app.base.business.permission

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.ViewGroup
import com.app.base.business.databinding.DialogFragmentPermissionBinding
import com.app.common.bt.dialog.BaseCenterDialogFragment
import extension.onClick
class PermissionTipDialog : BaseCenterDialogFragment<DialogFragmentPermissionBinding>() {
    /**
     * Empty lambdas by default, so tapping before setCallbacks does nothing but dismiss.
     */
    private var onAgree: () -> Unit = {}
    private var onFinish: () -> Unit = {}


    @SuppressLint("SetTextI18n")
    override fun initView() {
        // With no arguments bundle the text is set to null and the view shows nothing.
        binding.tvContent.text = arguments?.getString("intent_content")
        binding.tvCancel.onClick {
            onFinish.invoke()
            this.dismiss()
        }

        binding.tvSubmit.onClick {
            onAgree.invoke()
            this.dismiss()
        }

    }

    /**
     * Replaces both callbacks at once; an omitted one is reset to a no-op.
     */
    fun setCallbacks(onAgree: () -> Unit = {}, onFinish: () -> Unit = {}) {
        this.onAgree = onAgree
        this.onFinish = onFinish
    }

    override fun getViewBind(inflater: LayoutInflater, container: ViewGroup?): DialogFragmentPermissionBinding {
        return DialogFragmentPermissionBinding.inflate(inflater, container, false)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on any dismissal, so a cancel tap reaches onFinish once here and once in its click
        // handler.
        this.onFinish.invoke()
    }

    override fun getDialogMarginLr(): Float = 50f
}
