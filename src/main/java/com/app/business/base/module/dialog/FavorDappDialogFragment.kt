/*
 * Shows a bottom dialog for naming a saved entry. It loads a logo from "intent_logo_url",
 * pre-fills the name field with "intent_title", and shows "intent_content" as plain text. Submit
 * passes the field's current text to onSubmit, which is set through setSubmitCallback, and then
 * dismisses. The close icon dismisses without calling onSubmit.
 */
package com.app.business.base.module.dialog

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import com.app.business.base.module.databinding.DialogFragmentFavorDappBinding
import com.app.common.bt.dialog.BaseBottomDialogFragment
import edittext.onTextChanged
import edittext.textString
import image.ImageLoader
import extension.onClick
class FavorDappDialogFragment : BaseBottomDialogFragment<DialogFragmentFavorDappBinding>() {
    var onSubmit: (String) -> Unit = {}

    override fun initView() {
        val logoUrl = arguments?.getString("intent_logo_url")
        val title = arguments?.getString("intent_title")
        val content = arguments?.getString("intent_content")
        ImageLoader.loadImage(mActivity, logoUrl, binding.rivLogo)
        // Keeps Submit enabled only while the name field holds text, so an empty name cannot be
        // submitted.
        binding.etDappName.onTextChanged {
            binding.btnSubmit.isEnabled = !TextUtils.isEmpty(it)
        }
        if (!TextUtils.isEmpty(title)) {
            binding.etDappName.setText(title)
            // Places the cursor after the last character of the pre-filled name.
            title?.let { binding.etDappName.setSelection(it.length) }
        }
        binding.tvUrlContent.text = content
        binding.ivCloseDialog.onClick {
            dismiss()
        }
        binding.btnSubmit.onClick {
            onSubmit(binding.etDappName.textString())
            dismiss()
        }
    }

    fun setSubmitCallback(onSubmit: (String) -> Unit = {}) {
        this.onSubmit = onSubmit
    }

    override fun getViewBind(
        inflater: LayoutInflater, container: ViewGroup?
    ): DialogFragmentFavorDappBinding {
        return DialogFragmentFavorDappBinding.inflate(inflater, container, false)
    }
}
