/*
 * Shows a centered dialog for a lucky box and lets the user claim it. show puts the LuckyBoxInfo
 * in the arguments and attaches the result callback. initView reads the info, fills the sender's
 * avatar and name, and picks a start state from the expiry and claimed flags. Each state change
 * assigns openStatus and then calls setOpenStatus, which redraws the open button, progress bar,
 * detail link and blessing text. Tapping the button moves to OPENING and sends the claim request.
 * Its callbacks then move to OPEN_END or back to OPEN_FRONT.
 */
package io.rong.debox.ui.redpack

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.app.base.business.network.entity.luckybox.LuckyBoxInfo
import com.app.base.business.network.request.HttpDataRequest
import com.app.business.base.module.enums.LuckyBoxOpenStateEnum
import com.app.common.bt.dialog.BaseCenterDialogFragment
import com.app.common.bt.dialog.BaseDialogFragment
import io.rong.imkit.debox.R
import io.rong.imkit.debox.databinding.DialogFragmentLuckyBoxBinding
import user.UserManager
import router.UserRouter
import extension.onClick
import image.ImageLoader
import text.ColorTextHelper

class LuckyBoxDialogFragment : BaseCenterDialogFragment<DialogFragmentLuckyBoxBinding>() {

    /**
     * Filled once in initView from the arguments. It is null before that.
     */
    private var info: LuckyBoxInfo? = null
    /**
     * Called after a claim response: true when the code is 0 and false otherwise, and the state
     * passed is OPEN_END in both cases. The default does nothing.
     */
    var onOpenListener: (status: Boolean, openStateEnum: LuckyBoxOpenStateEnum) -> Unit =
        { _, _ -> }
    /**
     * OPEN_FRONT is the start state unless initView finds the box expired or already claimed.
     */
    private var openStatus: LuckyBoxOpenStateEnum = LuckyBoxOpenStateEnum.OPEN_FRONT

    /**
     * 根据开启状态刷新按钮和文案
     */
    private fun setOpenStatus() {
        // Reset to enabled first so that leaving OPENING makes the button tappable again. Only the
        // OPENING branch disables it.
        binding.openLayout.isEnabled = true
        when (openStatus) {
            // The button invites a tap and shows the box title. The detail link is INVISIBLE, so
            // it keeps its space without showing.
            LuckyBoxOpenStateEnum.OPEN_FRONT -> {
                binding.openLayout.visibility = VISIBLE
                binding.openLayout.setBackgroundResource(R.drawable.round_lucky_box_btn_bg)
                binding.tvOpenLuckyBox.text = mActivity.getString(R.string.lucky_box_open_btn)
                binding.tvOpenLuckyBox.setTextColor(Color.parseColor("#E13D33"))
                binding.progressBar.visibility = GONE
                binding.tvLookDetail.visibility = INVISIBLE
                binding.tvBlessing.text = info?.title
            }

            // The button stays visible but disabled, with a progress bar, so a second request
            // cannot start while one is running.
            LuckyBoxOpenStateEnum.OPENING -> {
                binding.openLayout.isEnabled = false
                binding.openLayout.visibility = VISIBLE
                binding.openLayout.setBackgroundResource(R.drawable.round_lucky_box_btn_open_bg)
                binding.progressBar.visibility = VISIBLE
                binding.tvOpenLuckyBox.text = mActivity.getString(R.string.lucky_box_opening)
                binding.tvOpenLuckyBox.setTextColor(Color.parseColor("#982A22"))
                binding.tvLookDetail.visibility = INVISIBLE
                binding.tvBlessing.text = info?.title
            }

            // Claimed: the button is hidden, the detail link is shown, and a fixed blessing string
            // replaces the title.
            LuckyBoxOpenStateEnum.OPEN_END -> {
                binding.openLayout.visibility = INVISIBLE
                binding.tvLookDetail.visibility = VISIBLE
                binding.tvBlessing.text = getString(R.string.lucky_box_blessing)
            }

            // Expired: same layout as OPEN_END, with the out-of-time text.
            LuckyBoxOpenStateEnum.OPEN_OUT_TIME -> {
                binding.openLayout.visibility = INVISIBLE
                binding.tvLookDetail.visibility = VISIBLE
                binding.tvBlessing.text = getString(R.string.lucky_box_out_time)
            }

            else -> {}
        }

    }

    override fun initView() {
        // Without arguments there is no box info, so the dialog closes before any view is filled.
        if (arguments == null) {
            dismiss()
            return
        }
        info = arguments?.getSerializable("LUCKY_BOX_INFO") as LuckyBoxInfo

        binding.dialogClose.onClick {
            dismiss()
        }
        ImageLoader.loadImage(mActivity, info?.pic, binding.rivAvatar)
        // A non-empty alias wins. For example, alias "" and name "A" shows "A".
        binding.tvFrom.text =
            if (TextUtils.isEmpty(info?.alias_name)) info?.name else info?.alias_name
        ColorTextHelper.applyColors(binding.tvFrom, mActivity, info?.colors, "#CCFFFFFF")
        if (info?.is_expire == true) {
            openStatus = LuckyBoxOpenStateEnum.OPEN_OUT_TIME
        }

        // This is checked after expiry, so when both flags are true OPEN_END wins over
        // OPEN_OUT_TIME.
        if (info?.is_collar == true) {
            openStatus = LuckyBoxOpenStateEnum.OPEN_END
        }

        setOpenStatus()

        binding.openLayout.onClick {
            // In OPEN_END and OPEN_OUT_TIME the button is INVISIBLE, and this guard ignores taps
            // on it.
            if (binding.openLayout.visibility == INVISIBLE) {
                return@onClick
            }
            openStatus = LuckyBoxOpenStateEnum.OPENING
            binding.openLayout.isEnabled = false
            setOpenStatus()
            // The request is given the host activity's lifecycleScope, not the dialog's.
            HttpDataRequest.robLuckyBox(
                mActivity.lifecycleScope,
                info!!.id,
                UserManager.getUserId(),
                {
                    // Code 0 keeps the dialog open in OPEN_END so the detail link can be used. Any
                    // other code, including a null response, also sets OPEN_END but dismisses the
                    // dialog.
                    if (it?.code == 0) {
                        openStatus = LuckyBoxOpenStateEnum.OPEN_END
                        setOpenStatus()
                        onOpenListener.invoke(true, openStatus)
                    } else {
                        openStatus = LuckyBoxOpenStateEnum.OPEN_END
                        setOpenStatus()
                        dismiss()
                        onOpenListener.invoke(false, openStatus)
                    }
                },
                { _, _ ->
                    openStatus = LuckyBoxOpenStateEnum.OPEN_FRONT
                    // On the error callback the state returns to OPEN_FRONT so the user can tap
                    // again, and onOpenListener is not called.
                    setOpenStatus()
                })
        }
        binding.tvLookDetail.onClick {
            // This is the same guard as on the open button: the link reacts only while VISIBLE, in
            // OPEN_END or OPEN_OUT_TIME.
            if (binding.tvLookDetail.visibility == INVISIBLE) {
                return@onClick
            }
            // The box page opens only when the info and its id are present. The dialog closes
            // either way.
            info?.id?.apply {
                UserRouter.openLuckyBox(this)
            }
            dismiss()
        }
    }

    override fun onStart() {
        super.onStart()
        // Back press and outside taps cannot close the dialog. In this class it closes through the
        // close button, the detail link, a failed claim or missing arguments.
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
    }

    override fun getViewBind(inflater: LayoutInflater, container: ViewGroup?) =
        DialogFragmentLuckyBoxBinding.inflate(inflater, container, false)

    companion object {
        fun show(
            activity: FragmentActivity,
            info: LuckyBoxInfo,
            onOpenListener: (status: Boolean, openStateEnum: LuckyBoxOpenStateEnum) -> Unit = { _, _ -> }
        ) {
            val bundle = Bundle()
            // initView reads the info back from the arguments under this same key.
            bundle.putSerializable("LUCKY_BOX_INFO", info)
            val dialog = BaseDialogFragment.showDialog(
                activity,
                LuckyBoxDialogFragment::class.java,
                bundle
            ) as LuckyBoxDialogFragment
            // The listener is set on the shown dialog as a field, after showDialog returns.
            dialog.onOpenListener = onOpenListener
        }
    }

}
