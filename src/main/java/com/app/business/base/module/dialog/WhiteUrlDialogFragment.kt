/*
 * Shows a bottom dialog for one URL passed in its arguments under the key "url". Factory.show puts
 * that key in a bundle, opens the fragment through BaseDialogFragment.showDialog and then stores
 * the caller's onSubmit. initView reads the key back into the text view: tapping the text copies
 * it and shows a toast, confirm opens it in the browser and dismisses, and cancel only dismisses.
 */
package com.app.business.base.module.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.app.business.base.module.R
import com.app.business.base.module.databinding.DialogFragmentWhiteUrlBinding
import com.app.common.bt.dialog.BaseBottomDialogFragment
import com.app.common.bt.dialog.BaseDialogFragment
import com.app.common.utils.ToastUtil
import link.LinkNavigator
import clipboard.ClipboardHelper
import extension.onClick
class WhiteUrlDialogFragment :
    BaseBottomDialogFragment<DialogFragmentWhiteUrlBinding>() {

    var onSubmit: () -> Unit = {}
    override fun initView() {

        // If the arguments or the key are missing, the text view is left empty, so copy and open
        // then work on an empty string.
        binding.urlTv.text = arguments?.getString("url")
        binding.urlTv.onClick { // view click
            ClipboardHelper.copy("url", binding.urlTv.text.toString())
            ToastUtil.showMessage(getString(R.string.copy_success))
        }
        binding.confirmBtn.onClick {
            LinkNavigator.openInBrowser(mActivity, binding.urlTv.text.toString())
            dismiss()
        }
        binding.btnCancel.onClick {
            dismiss()
        }

    }

    override fun getViewBind(inflater: LayoutInflater, container: ViewGroup?): DialogFragmentWhiteUrlBinding {
        return DialogFragmentWhiteUrlBinding.inflate(inflater, container, false)
    }

    companion object Factory {
        fun show(
            activity: FragmentActivity,
            url: String,
            onSubmit: () -> Unit = {}
        ) {
            val bundle = Bundle()
            bundle.putString("url", url)
            // The cast assumes that showDialog returns an instance of the class passed to it.
            val instance = BaseDialogFragment.showDialog(
                activity,
                WhiteUrlDialogFragment::class.java,
                bundle
            ) as WhiteUrlDialogFragment
            instance.onSubmit = onSubmit
        }
    }
}
