/*
 * Loading dialog that shows an animated indicator and an optional label taken from the "content"
 * argument. It calls the onDismiss callback when the dialog is dismissed and again when the
 * fragment is destroyed.
 */
package com.app.common.widget.progress

import android.content.DialogInterface
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.app.common.bt.dialog.BaseCenterDialogFragment
import com.app.common.databinding.DialogFragmentProgressBinding

/**
 * 加载中对话框
 */
class ProgressDialogFragment : BaseCenterDialogFragment<DialogFragmentProgressBinding>() {

    /**
     * By default this does nothing. Assign it before showing the dialog to react when it closes.
     */
    var onDismiss: () -> Unit = {}

    override fun initView() {
        // Without a "content" key, the label keeps the visibility set by the layout. With the key,
        // a null or empty string hides the label.
        if (arguments?.containsKey("content") == true) {
            val primary = arguments?.getString("content")
            if (primary == null || TextUtils.isEmpty(primary)) {
                binding.tvLabel.visibility = View.GONE
            } else {
                binding.tvLabel.visibility = View.VISIBLE
                binding.tvLabel.text = primary
            }
        }
        binding.ivLoadingAnim.startAnimation()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the indicator that initView started.
        binding.ivLoadingAnim.stopAnimation()
        onDismiss()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismiss()
    }

    override fun onStart() {
        super.onStart()
        //设置点击对话框之外的地方是否可以取消
        dialog?.setCancelable(true)
        // The back key can cancel the dialog, but a touch outside it cannot.
        dialog?.setCanceledOnTouchOutside(false)
        dialogTransparent(0.3f)
    }

    override fun getViewBind(inflater: LayoutInflater, container: ViewGroup?): DialogFragmentProgressBinding {
        // Passing false uses container only for layout params and does not attach the view to it.
        return DialogFragmentProgressBinding.inflate(inflater, container, false)
    }
}
