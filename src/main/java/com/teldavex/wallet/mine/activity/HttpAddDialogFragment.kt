/*
 * Centered dialog that reads an address from a text field and hands a base URL back through a
 * callback; the companion show helper creates it.
 */
package com.teldavex.wallet.mine.activity

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import extension.onClick
import com.app.common.bt.dialog.BaseCenterDialogFragment
import com.app.common.bt.dialog.BaseDialogFragment
import com.teldavex.wallet.mine.databinding.DialogFragmentHttpAddBinding
import edittext.textString
class HttpAddDialogFragment : BaseCenterDialogFragment<DialogFragmentHttpAddBinding>() {

    override fun initView() {
        binding.btnSave.onClick {
            val ip = binding.tvIp.textString()
            // An empty field leaves the dialog open and skips the callback.
            if (TextUtils.isEmpty(ip)) {
                return@onClick
            }
            callback("https://$ip/debox/")
            dismiss()
        }
    }

    var callback: (String) -> Unit = {}

    override fun getViewBind(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = DialogFragmentHttpAddBinding.inflate(inflater, container, false)

    companion object {
        // Sets the callback on the instance returned by showDialog; until then the default no-op
        // stays in place.
        fun show(activity: FragmentActivity, _callback: (String) -> Unit = {}) {
            val bottomDialog =
                BaseDialogFragment.showDialog(activity, HttpAddDialogFragment::class.java) as HttpAddDialogFragment
            bottomDialog.callback = _callback
        }
    }
}
