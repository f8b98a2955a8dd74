/*
 * Shows a tip dialog at most once, and its only action is a close button.
 */
package com.app.business.base.module.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.app.business.base.module.databinding.DialogFragmentJoinGroupTipBinding
import com.app.common.bt.dialog.BaseCenterDialogFragment
import com.app.common.bt.dialog.BaseDialogFragment
import cache.CacheManager
import extension.onClick
class JoinGroupTipDialogFragment : BaseCenterDialogFragment<DialogFragmentJoinGroupTipBinding>() {
    companion object {
        fun show(activity: FragmentActivity) {
            // A boolean in CacheManager, keyed by the class name, guards the dialog. It is set to
            // true before the dialog is shown, so any later call returns without showing it,
            // whether or not the user closes this one.
            if (!CacheManager.get().getBoolean("JoinGroupTipDialogFragment", false)) {
                CacheManager.get().put("JoinGroupTipDialogFragment", true)
                BaseDialogFragment.showDialog(
                    activity,
                    JoinGroupTipDialogFragment::class.java
                )
            }
        }
    }

    override fun initView() {
        binding.btnClose.onClick {
            dismiss()
        }
    }

    override fun getViewBind(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogFragmentJoinGroupTipBinding {
        return DialogFragmentJoinGroupTipBinding.inflate(inflater, container, false)
    }
}
