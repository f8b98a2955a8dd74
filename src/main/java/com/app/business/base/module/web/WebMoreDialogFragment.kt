/*
 * Shows a bottom menu of web actions (refresh, copy, share, favor, open in browser) whose
 * behaviour comes from the host as lambdas. The host fills the five action fields directly or
 * through setCallbacks. initView reads a favored flag and a title from the arguments, sets up the
 * favor row, and makes each row run its handler and then dismiss. Every handler defaults to a
 * no-op, so an unset row just closes the dialog.
 */
package com.app.business.base.module.web

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.app.business.base.module.R
import com.app.business.base.module.databinding.DialogFragmentWebMoreBinding
import com.app.common.bt.dialog.BaseBottomDialogFragment

import extension.onClick
class WebMoreDialogFragment : BaseBottomDialogFragment<DialogFragmentWebMoreBinding>() {

    var refreshAction: () -> Unit = {}
    var copyAction: () -> Unit = {}
    var favorAction: () -> Unit = {}
    var shareAction: () -> Unit = {}
    var browserAction: () -> Unit = {}

    override fun initView() {
        // 获取参数
        val isFavored = arguments?.getBoolean("intent_boolean")
        val title = arguments?.getString("intent_title")

        // A null or empty title hides the tip and the favor row, so favorAction cannot be reached;
        // with title "X" and favored true, the row shows the cancel text and the pressed icon.
        if (!TextUtils.isEmpty(title)) {
            binding.tvTip.text = getString(R.string.dapp_dialog_tip, title)
            binding.tvFavor.text =
                if (isFavored == true) getString(R.string.favor_cancel) else getString(R.string.favor)
            binding.ivFavor.setImageResource(
                if (isFavored == true)
                    R.mipmap.icon_browser_favor_press
                else
                    R.mipmap.icon_browser_favor_normal
            )
            binding.tvTip.visibility = View.VISIBLE
            binding.favorLayout.visibility = View.VISIBLE
        } else {
            binding.tvTip.visibility = View.GONE
            binding.favorLayout.visibility = View.GONE
        }

        // Each field is read at click time, so handlers set after initView still take effect.
        binding.refreshLayout.onClick {
            refreshAction.invoke()
            dismiss()
        }

        binding.copyLayout.onClick {
            copyAction.invoke()
            dismiss()
        }

        binding.sharedLayout.onClick {
            shareAction.invoke()
            dismiss()
        }

        binding.favorLayout.onClick {
            favorAction.invoke()
            dismiss()
        }

        binding.browserLayout.onClick {
            browserAction.invoke()
            dismiss()
        }

        binding.tvCancel.onClick {
            dismiss()
        }
    }

    /**
     *  注册回调方法
     */
    fun setCallbacks(
        onRefresh: () -> Unit = {},
        onCopy: () -> Unit = {},
        onFavor: () -> Unit = {},
        onShare: () -> Unit = {},
        onBrowser: () -> Unit = {}
    ) {
        // An omitted argument resets that field to a no-op, replacing any earlier handler.
        refreshAction = onRefresh
        copyAction = onCopy
        shareAction = onShare
        favorAction = onFavor
        browserAction = onBrowser
    }

    override fun getViewBind(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogFragmentWebMoreBinding {
        return DialogFragmentWebMoreBinding.inflate(inflater, container, false)
    }
}
