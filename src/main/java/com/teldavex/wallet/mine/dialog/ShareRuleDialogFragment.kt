/*
 * A bottom dialog fragment whose only behaviour is to dismiss itself when its close icon is
 * tapped; getViewBind inflates its layout binding without attaching it to the container.
 */
package com.teldavex.wallet.mine.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import com.app.common.bt.dialog.BaseBottomDialogFragment
import com.teldavex.wallet.mine.databinding.DialogFragmentShareRuleBinding
import extension.onClick
class ShareRuleDialogFragment: BaseBottomDialogFragment<DialogFragmentShareRuleBinding>() {
    override fun initView() {
        binding.ivClose.onClick {
            dismiss()
        }
    }

    override fun getViewBind(inflater: LayoutInflater, container: ViewGroup?): DialogFragmentShareRuleBinding {
        return DialogFragmentShareRuleBinding.inflate(inflater,container,false)
    }
}
