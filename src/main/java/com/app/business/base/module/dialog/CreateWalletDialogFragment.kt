/*
 * Shows a bottom dialog with a title taken from the "intent_title" argument, a close icon and one
 * confirm button, with behavior supplied by the host through setCallbacks. The close icon runs
 * onCancel and then dismisses. The confirm button runs onAgree and does not dismiss the dialog
 * itself. Back presses are consumed by onDialogKey, and outside touches are disabled in onStart,
 * so neither of them closes the dialog.
 */
package com.app.business.base.module.dialog

import android.content.DialogInterface
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.ViewGroup
import com.app.business.base.module.R
import com.app.business.base.module.databinding.DialogFragmentCreateWalletBinding
import com.app.common.bt.dialog.BaseBottomDialogFragment
import titlebar.TitleBar
import extension.onClick
class CreateWalletDialogFragment : BaseBottomDialogFragment<DialogFragmentCreateWalletBinding>() {
    var onCancel: () -> Unit = {}
    var onAgree: () -> Unit = {}
    lateinit var titleBar: TitleBar
    /**
     * Both parameters default to no-ops, so leaving one out replaces any earlier callback for it
     * with one that does nothing.
     */
    fun setCallbacks(onAgree: () -> Unit = {}, onCancel: () -> Unit = {}) {
        this.onAgree = onAgree;
        this.onCancel = onCancel
    }

    override fun initView() {
        val title = arguments?.getString("intent_title")
        titleBar = TitleBar(mActivity).bind(binding.layoutTitle)
        titleBar.setTitle(title)
            .setBackgroundColorRes(R.color.transparent)
            .setLeftIcon(null)
            .setRightIcon(R.mipmap.icon_dialog_close)
            .setOnRightClick {
                onCancel()
                dismiss()
            }
        binding.btnKnow.text = getString(R.string.got_it)
        binding.btnKnow.onClick {
            onAgree()
        }
        // Routes every key event to onDialogKey, whose true result for the back key stops the
        // dialog's default cancel.
        dialog!!.setOnKeyListener(DialogInterface.OnKeyListener { dialogInterface, i, keyEvent ->
            onDialogKey(dialogInterface, i, keyEvent)
        })
    }

    override fun onStart() {
        super.onStart()
        dialog?.setCanceledOnTouchOutside(false)
    }

    /**
     * 监听
     *
     * @param dialog
     * @param keyCode
     * @param event
     * @return true：消耗该事件；false：自己处理该事件
     */
    private fun onDialogKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        // Consuming the back key keeps the dialog open; any other key returns false and gets the
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) { // 监听返回键
            return true
        }
        return false
    }

    override fun getViewBind(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogFragmentCreateWalletBinding {
        return DialogFragmentCreateWalletBinding.inflate(inflater, container, false)
    }

}
