/*
 * Shows a confirmation dialog for sending a chosen video: it displays the clip's length and cover,
 * lets the user preview it, and calls the onSuccess callback given to show only when confirm is
 * tapped. The media travels in the arguments bundle under the key "localMedia". The callback is
 * assigned on the created instance right after showDialog returns.
 */
package com.app.business.base.module.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.app.business.base.module.databinding.DialogFragmentSendVideoBinding
import com.app.common.bt.dialog.BaseCenterDialogFragment
import com.app.common.bt.dialog.BaseDialogFragment
import com.app.common.utils.DateUtils
import com.luck.picture.lib.entity.LocalMedia
import extension.onClick
import image.ImageLoader
import picture.PictureSelectorHelper

class VideoSendDialogFragment : BaseCenterDialogFragment<DialogFragmentSendVideoBinding>() {
    private var localMedia: LocalMedia? = null
    private var onSuccess: () -> Unit = {}
    override fun initView() {
        // Without the media argument there is nothing to show, so the dialog closes and setup
        // stops.
        arguments?.getParcelable<LocalMedia>("localMedia")?.let {
            localMedia = it
        } ?: run {
            dismiss()
            return
        }

        // Integer division drops the fraction, so a duration of 65300 becomes 65 before
        // formatting.
        val duration = (localMedia!!.duration / 1000).toInt()
        binding.tvDuration.text = DateUtils.getDuration(duration)

        binding.rivBg.let {
            ImageLoader.loadImage(mActivity,localMedia!!.originalPath,it)
        }

        binding.cancelBtn.onClick {
            dismiss()
        }

        binding.confirmBtn.onClick {
            // The dialog is dismissed before the callback runs, so the callback works with the
            // dialog already closing.
            dismiss()
            onSuccess.invoke()
        }

        binding.videoLayout.onClick {
            val selectList = ArrayList<LocalMedia>()
            selectList.add(localMedia!!)
            // The preview gets a single-item list opened at index 0, and its callback closes this
            // dialog.
            PictureSelectorHelper
                .preview(mActivity, selectList,0,null,true){
                    dismiss()
                }

        }

    }

    override fun getViewBind(inflater: LayoutInflater, container: ViewGroup?): DialogFragmentSendVideoBinding {
        return DialogFragmentSendVideoBinding.inflate(inflater, container, false)
    }

    companion object {
        fun show(
            activity: FragmentActivity,
            localMedia: LocalMedia,
            onSuccess: () -> Unit = {}
        ) {
            val bundle = Bundle()
            bundle.putParcelable("localMedia", localMedia)
            val dialog =
                BaseDialogFragment.showDialog(activity, VideoSendDialogFragment::class.java, bundle)
            (dialog as VideoSendDialogFragment).onSuccess = onSuccess
        }
    }
}
