/*
 * Shows a centered text input dialog configured through its arguments: "intent_empty" allows
 * confirming blank text, "intent_length" caps the length (30 by default) and "intent_content"
 * pre-fills the field. Typed text passes a length filter and a filter that rejects certain special
 * characters with a toast. On confirm, three invisible Unicode formatting characters are stripped
 * before the text reaches onConfirm. The keyboard is shown 50 ms after setup and hidden on every
 * dismiss, and the dialog can only be closed through its two buttons.
 */
package com.app.business.base.module.dialog

import android.text.InputFilter
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import com.app.business.base.module.R
import com.app.business.base.module.databinding.DialogFragmentInputContentBinding
import com.app.common.bt.dialog.BaseCenterDialogFragment
import com.app.common.utils.ToastUtil
import com.blankj.utilcode.util.KeyboardUtils
import edittext.textString
import extension.onClick
import java.util.regex.Pattern

/**
 *@Description: dialog输入框
 *
 */
class InputContentDialogFragment : BaseCenterDialogFragment<DialogFragmentInputContentBinding>() {

    /** 获取到输入框内容 */
    var onConfirm: (String) -> Unit = {}
    /** 点击取消 */
    var onCancel: () -> Unit = {}
    override fun initView() {
        binding.etInput.isFocusable = true
        binding.etInput.isFocusableInTouchMode = true
        binding.etInput.requestFocus()

        binding.cancelBtn.onClick {
            KeyboardUtils.hideSoftInput(binding.etInput)

            onCancel()
            dismiss()
        }

        /** 输入框是否可以为空 */
        val isEmpty = if (arguments != null && requireArguments().containsKey("intent_empty")) {
            requireArguments().getBoolean("intent_empty", false)
        } else {
            false
        }


        binding.confirmBtn.onClick {
            // Emptiness is checked on the raw text, before the stripping below.
            var text = binding.etInput.textString()
            if (!isEmpty) {
                if (TextUtils.isEmpty(text)) {
                    ToastUtil.showMessage(getString(R.string.input_content))
                    return@onClick
                }
            }

            KeyboardUtils.hideSoftInput(binding.etInput)

            //去除特殊字符 U+202E、U+200B、U+202D
            if (text.contains("\u202e") || text.contains("\u200b") || text.contains("\u202d")) {
                text = '\u202e'.toString().toRegex().replace(text, "")
                text = '\u200b'.toString().toRegex().replace(text, "")
                text = '\u202d'.toString().toRegex().replace(text, "")
            }

            onConfirm(text)
            dismiss()
        }
        val length = if (arguments != null && requireArguments().containsKey("intent_length")) {
            requireArguments().getInt("intent_length", 30)
        } else 30

        // The length filter runs before the special-character filter, and this array replaces any
        // filters already on the field.
        val arrayOf = arrayOf(InputFilter.LengthFilter(length), createSpecialCharFilter())
        binding.etInput.filters = arrayOf

        val content = if (arguments != null) {
            requireArguments().getString("intent_content", "")
        } else ""
        if (!content.isNullOrEmpty()) {
            var newContent = content
            // Pre-filled text longer than the cap is cut; for example 40 characters with a cap of
            // 30 keeps the first 30. setText also passes through the filters set above.
            if (newContent.length > length)
                newContent = newContent.substring(0, length)
            try {
                binding.etInput.setText(newContent)
                binding.etInput.setSelection(newContent.length)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        handler.postDelayed({
            KeyboardUtils.showSoftInput(binding.etInput)
        }, 50)
    }

    override fun onStart() {
        super.onStart()
        // Back and outside touches cannot cancel the dialog. The key listener returns false, so
        // keys keep their default handling.
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setOnKeyListener { _, _, _ -> false }
    }

    override fun dismiss() {
        super.dismiss()
        // This runs on every dismiss path, so cancel and confirm hide the keyboard a second time
        // here.
        KeyboardUtils.hideSoftInput(binding.etInput)
    }

    override fun getViewBind(inflater: LayoutInflater, container: ViewGroup?): DialogFragmentInputContentBinding {
        return DialogFragmentInputContentBinding.inflate(inflater, container, false)
    }

    /**
     * The filter checks the whole inserted source for / : * ? < > | " newline or tab. A match
     * rejects the entire insertion by returning "", so pasting "a/b" inserts nothing. A null
     * return accepts the input unchanged.
     */
    fun createSpecialCharFilter(): InputFilter {
        return InputFilter { source, _, _, _, _, _ ->
            val speChat = "[/\\:*?<>|\"\n\t]"
            val pattern = Pattern.compile(speChat)
            val matcher = pattern.matcher(source.toString())
            if (matcher.find()) {
                ToastUtil.showMessage(mActivity.getString( R.string.no_special_symbols))
                return@InputFilter ""
            } else {
                return@InputFilter null
            }
        }
    }
}
