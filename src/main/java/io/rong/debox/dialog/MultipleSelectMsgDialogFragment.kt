/*
 * Dialog fragment on BaseBottomDialogFragment. It provides its binding by inflating the
 * multiple-select-message layout without attaching it to the container, and initView sets nothing
 * up.
 */
package io.rong.debox.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import com.app.common.bt.dialog.BaseBottomDialogFragment
import io.rong.imkit.debox.databinding.DialogFragmentMultipleSelectMsgBinding

class MultipleSelectMsgDialogFragment :
    BaseBottomDialogFragment<DialogFragmentMultipleSelectMsgBinding>() {
    override fun getViewBind(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogFragmentMultipleSelectMsgBinding {
        return DialogFragmentMultipleSelectMsgBinding.inflate(inflater, container, false)
    }

    override fun initView() {

    }
}
