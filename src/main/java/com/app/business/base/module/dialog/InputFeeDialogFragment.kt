/*
 * Shows a centered dialog for typing a fee amount, prefilled from a string argument, and hands the
 * confirmed text to a callback. The companion show puts the amount in the bundle, opens the
 * dialog, then sets both callbacks on the returned instance. initView fills the field, opens the
 * keyboard and wires the buttons, and both buttons end in dismiss, which also hides the keyboard.
 */
package com.app.business.base.module.dialog

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.app.business.base.module.databinding.DialogFragmentInputFeeBinding
import com.app.common.bt.dialog.BaseCenterDialogFragment
import com.app.common.bt.dialog.BaseDialogFragment
import com.app.common.utils.InputFilterIntMinMax
import com.blankj.utilcode.util.KeyboardUtils
import edittext.EditTextHelper
import extension.onClick
/**
 * 输入费用对话框
 */
class InputFeeDialogFragment : BaseCenterDialogFragment<DialogFragmentInputFeeBinding>() {
    companion object {

        /**
         * 显示输入费用对话框
         */
        fun show(
            activity: FragmentActivity,
            count: String,
            onConfirm: (String) -> Unit = {},
            onCancel: () -> Unit = {},
        ) {
            val bundle = Bundle()
            bundle.putString("count", count)
            val dialog =
                BaseDialogFragment.showDialog(
                    activity,
                    InputFeeDialogFragment::class.java,
                    bundle
                ) as InputFeeDialogFragment
            dialog.onConfirm = onConfirm
            dialog.onCancel = onCancel
        }
    }

    /**
     * Callbacks are kept only in these fields, not in the bundle, so an instance not created
     * through show keeps these no-op defaults.
     */
    private var onConfirm: (String) -> Unit = {}
    private var onCancel: () -> Unit = {}

    /**
     * Every button path ends here, so the keyboard is hidden whether the user confirms or cancels.
     */
    override fun dismiss() {
        super.dismiss()
        KeyboardUtils.hideSoftInput(binding.etVdbxCount)
    }

    /**
     * While typing, confirm is enabled only when the text is non-empty and parses to at least 100:
     * "100" enables it, while "99" or an empty field disables it.
     */
    override fun initView() {
        // 获取传入的默认数值
        val defaultCount = arguments?.getString("count")
        
        // 绑定文本变化监听
        EditTextHelper.onTextChanged(binding.etVdbxCount) { value ->
            binding.btnJoin.isEnabled = !TextUtils.isEmpty(value) && value.toInt() >= 100
        }
        
        // 设置输入过滤器，限制数值范围
        binding.etVdbxCount.filters = arrayOf(InputFilterIntMinMax(1f, 10000000000f))
        
        // 设置默认值
        val initialCount = when {
            // A missing or empty amount, or exactly "0", falls back to "100"; a value such as
            // "250" is kept as it is.
            defaultCount.isNullOrEmpty() -> "100"
            TextUtils.equals(defaultCount, "0") -> "100"
            else -> defaultCount
        }
        
        if (!initialCount.isNullOrEmpty()) {
            binding.etVdbxCount.setText(initialCount)
            // Places the cursor after the last character, e.g. at position 3 for "100".
            binding.etVdbxCount.setSelection(initialCount.length)
        }
        
        // 延迟显示键盘
        handler.postDelayed({ 
            KeyboardUtils.showSoftInput(binding.etVdbxCount) 
        }, 50)
        
        // 设置点击事件
        binding.btnCancel.onClick {
            onCancel()
            dismiss()
        }
        
        binding.btnJoin.onClick {
            // Sends the field text as read at click time, then closes the dialog.
            onConfirm(EditTextHelper.getText(binding.etVdbxCount))
            dismiss()
        }
    }

    override fun getViewBind(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogFragmentInputFeeBinding {
        return DialogFragmentInputFeeBinding.inflate(inflater, container, false)
    }


    override fun onStart() {
        super.onStart()
        //设置对话框是否能被取消（Back按钮）
        dialog?.setCancelable(false)
        //设置当点击对话框外时，对话框是否被取消。
        dialog?.setCanceledOnTouchOutside(false)
        // Returning false leaves key events unconsumed by this listener, and with
        // setCancelable(false) Back does not close the dialog.
        dialog?.setOnKeyListener { _, _, _ -> false }
    }
}
