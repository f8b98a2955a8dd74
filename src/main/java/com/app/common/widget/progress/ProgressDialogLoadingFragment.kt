/*
 * Blocking loading dialog opened through the companion show, which delegates to
 * BaseDialogFragment.showDialog. It always shows the load_waiting text, and neither the back key
 * nor an outside touch closes it, so the caller must dismiss the returned instance.
 */
package com.app.common.widget.progress

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.app.common.R
import com.app.common.bt.dialog.BaseCenterDialogFragment
import com.app.common.bt.dialog.BaseDialogFragment
import com.app.common.databinding.DialogFragmentProgressBinding

/**
 * 加载中对话框
 */
class ProgressDialogLoadingFragment : BaseCenterDialogFragment<DialogFragmentProgressBinding>() {

    companion object {
        /**
         * 显示对话框
         */
        fun show(activity: FragmentActivity): ProgressDialogLoadingFragment {
            // The `as` cast throws if showDialog returns anything other than this class.
            return BaseDialogFragment.showDialog(activity, ProgressDialogLoadingFragment::class.java) as ProgressDialogLoadingFragment
        }
    }


    override fun initView() {
        //显示
        binding.tvLabel.visibility = View.VISIBLE
        // No arguments are read, so the label is always this fixed string.
        binding.tvLabel.text = getString(R.string.load_waiting)
        binding.ivLoadingAnim.startAnimation()
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.ivLoadingAnim.stopAnimation()
    }

    override fun onStart() {
        super.onStart()
        //设置点击对话框之外的地方是否可以取消
        dialog?.setCancelable(false)
        // Together with setCancelable(false), this means neither the back key nor an outside touch
        // closes the dialog.
        dialog?.setCanceledOnTouchOutside(false)
        dialogTransparent(0.3f)
        // The listener returns false, so every key falls through to default handling.
        dialog?.setOnKeyListener { _, _, _ -> false }
    }

    override fun getViewBind(inflater: LayoutInflater, container: ViewGroup?): DialogFragmentProgressBinding {
        return DialogFragmentProgressBinding.inflate(inflater, container, false)
    }
}
