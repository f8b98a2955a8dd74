/*
 * Shows a bottom-sheet alert whose text, button labels, style and cancel behaviour all come from
 * the fragment's argument Bundle. The companion factories fill that Bundle, open the dialog
 * through BaseDialogFragment.showDialog and then attach a ConfirmListener. initView reads the
 * arguments back, shortens long text, turns links into spans without underlines, copies the text
 * on long press and wires both buttons. The listener is read only when a button is tapped, so it
 * just has to be set before the user taps.
 */
package com.app.business.base.module.dialog

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.URLSpan
import android.text.util.Linkify
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.app.base.business.databinding.DialogAlertBtmDialogBinding
import com.app.common.R
import com.app.common.bt.dialog.BaseBottomDialogFragment
import com.app.common.bt.dialog.BaseDialogFragment
import com.app.common.utils.ToastUtil
import richtext.RichTextHelper
import clipboard.ClipboardHelper
import extension.onClick
class AlertBtmDialog : BaseBottomDialogFragment<DialogAlertBtmDialogBinding>() {

    /**
     * Null until setListener runs; the buttons still dismiss the dialog when it is null.
     */
    private var listener: ConfirmListener? = null


    override fun initView() {
        var content = arguments?.getString("intent_content")
        //截断
        if (content != null && content.length > 520) {
            val fist = content.substring(0, 250)
            val last = content.substring(content.length - 250, content.length)
            content = "$fist\n...\n$last"
        }
        SpannableStringBuilder(content)
            .let {
                // Link spans have to be in place before the builder goes to the TextView.
                replaceLinksWithoutUnderline(it)
                RichTextHelper.setSpanText(binding.contentTv, it)
            }

        binding.contentTv.setOnLongClickListener { v ->
            ClipboardHelper.copy("copy", "$content")
            ToastUtil.showMessage(mActivity.getString(R.string.copy_success))

            // Returning true consumes the long press, so no click follows it.
            true
        };


        var confirm = arguments?.getString("intent_confirm")
        var cancel = arguments?.getString("intent_cancel")
        val style = arguments?.getString("intent_style")
        // Any non-empty style hides the confirm button; showSingleButton passes "1" to get a
        // dialog with only the cancel button.
        if (!TextUtils.isEmpty(style)) {
            binding.confirmBtn.visibility = View.GONE
        }
        // Both flags default to true when the key is missing; they are null only when there are no
        // arguments, and then the let calls below skip them.
        val cancelable = arguments?.getBoolean("cancelable", true)
        val canceledOnTouchOutside = arguments?.getBoolean("canceledOnTouchOutside", true)

        // An empty label keeps the layout's own text, which is why the factories pass "" for the
        // default labels.
        if (!TextUtils.isEmpty(confirm)) {
            binding.confirmBtn.text = confirm
        }
        if (!TextUtils.isEmpty(cancel)) {
            binding.cancelBtn.text = cancel
        }
        // The listener runs before dismiss, so its callback still sees the dialog open.
        binding.confirmBtn.onClick {
            listener?.confirm()
            dismiss()
        }
        binding.cancelBtn.onClick {
            listener?.cancel()
            dismiss()
        }
        cancelable?.let { dialog?.setCancelable(it) }
        canceledOnTouchOutside?.let { dialog?.setCanceledOnTouchOutside(it) }

        // When both kinds of cancel are off, every back-key event returns true and is consumed,
        // and other keys pass on; dialog!! throws if no dialog exists yet.
        if (cancelable == false && canceledOnTouchOutside == false) {
            dialog!!.setOnKeyListener({ dialog, keyCode, event -> keyCode == KeyEvent.KEYCODE_BACK })
        }

    }

    /**
     * 去掉url自动下划线
     */
    fun replaceLinksWithoutUnderline(spannable: SpannableStringBuilder) {
        // Linkify adds a URLSpan for each web address, phone number and email address it finds.
        Linkify.addLinks(
            spannable,
            Linkify.WEB_URLS or Linkify.PHONE_NUMBERS or Linkify.EMAIL_ADDRESSES
        )
        val urlSpans = spannable.getSpans(0, spannable.length, URLSpan::class.java)
        for (urlSpan in urlSpans) {
            val start = spannable.getSpanStart(urlSpan)
            val end = spannable.getSpanEnd(urlSpan)
            // Each span is removed and a new one set over the same start and end, so the links
            // keep their targets and lose only the underline.
            spannable.removeSpan(urlSpan)
            spannable.setSpan(URLSpanNoUnderline(urlSpan.url), start, end, 0)
        }
    }

    class URLSpanNoUnderline(url: String?) : URLSpan(url) {
        override fun updateDrawState(ds: TextPaint) {
            // The underline is cleared after the parent sets the link colour, so the colour stays.
            super.updateDrawState(ds)
            ds.isUnderlineText = false
        }
    }

    override fun getViewBind(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogAlertBtmDialogBinding {
        // attachToParent is false, so the base fragment does the attaching.
        return DialogAlertBtmDialogBinding.inflate(inflater, container, false)

    }

    interface ConfirmListener {
        fun confirm()
        fun cancel()
    }

    /**
     * Returns this so the call can be chained after showDialog.
     */
    fun setListener(listener: ConfirmListener): AlertBtmDialog {
        this.listener = listener
        return this
    }

    companion object {
        fun show(
            activity: FragmentActivity,
            style: String,
            content: String,
            confirm: String,
            cancel: String,
            cancelable: Boolean,
            canceledOnTouchOutside: Boolean,
            listener: ConfirmListener
        ) {
            val data = Bundle().apply {
                putString("intent_style", style)
                putString("intent_content", content)
                putString("intent_confirm", confirm)
                putString("intent_cancel", cancel)
                putBoolean("cancelable", cancelable)
                putBoolean("canceledOnTouchOutside", canceledOnTouchOutside)
            }
            // The cast assumes showDialog returns the instance it made of the class passed in.
            val dialog = BaseDialogFragment.showDialog(activity, AlertBtmDialog::class.java, data) as AlertBtmDialog
            dialog.setListener(listener)

        }

        fun showWithCallbacks(
            activity: FragmentActivity,
            style: String,
            content: String,
            confirm: String,
            cancel: String,
            cancelable: Boolean,
            canceledOnTouchOutside: Boolean,
            onConfirm: () -> Unit = {},
            onCancel: () -> Unit = {}
        ) {
            val data = Bundle().apply {
                putString("intent_style", style)
                putString("intent_content", content)
                putString("intent_confirm", confirm)
                putString("intent_cancel", cancel)
                putBoolean("cancelable", cancelable)
                putBoolean("canceledOnTouchOutside", canceledOnTouchOutside)
            }
            val dialog = BaseDialogFragment.showDialog(activity, AlertBtmDialog::class.java, data) as AlertBtmDialog
            // Wraps the two lambdas in a ConfirmListener; the defaults do nothing, so a tap then
            // only dismisses.
            dialog.setListener(object : ConfirmListener {
                override fun confirm() = onConfirm()

                override fun cancel() = onCancel()
            })
        }

        fun showConfirmCancel(
            activity: FragmentActivity,
            content: String,
            onConfirm: () -> Unit = {},
            onCancel: () -> Unit = {}
        ) {
            // Empty style and labels keep both buttons with their layout text, and both kinds of
            // cancel stay on.
            showWithCallbacks(
                activity,
                "",
                content,
                "",
                "",
                true,
                true,
                onConfirm,
                onCancel
            )
        }

        fun showWithCancel(
            activity: FragmentActivity,
            content: String,
            onCancel: () -> Unit = {}
        ) {
            showSingleButton(
                activity,
                content,
                cancelable = true,
                canceledOnTouchOutside = true,
                onCancel = onCancel
            )
        }

        fun showSingleButton(
            activity: FragmentActivity,
            content: String,
            cancelable: Boolean,
            canceledOnTouchOutside: Boolean,
            onCancel: () -> Unit = {}
        ) {
            // Style "1" hides the confirm button, and the cancel button reads R.string.i_know.
            showWithCallbacks(
                activity,
                "1",
                content,
                "",
                activity.getString(R.string.i_know),
                cancelable,
                canceledOnTouchOutside,
                onCancel = onCancel
            )
        }

        fun showWithConfirmText(
            activity: FragmentActivity,
            content: String,
            confirm: String,
            onConfirm: () -> Unit = {},
            onCancel: () -> Unit = {}
        ) {
            // Only the confirm label changes; the cancel button keeps its layout text.
            showWithCallbacks(
                activity,
                "",
                content,
                confirm,
                "",
                true,
                true,
                onConfirm = onConfirm,
                onCancel = onCancel
            )
        }

        fun showCancelable(
            activity: FragmentActivity,
            content: String,
            cancelable: Boolean,
            canceledOnTouchOutside: Boolean,
            onConfirm: () -> Unit = {},
            onCancel: () -> Unit = {}
        ) {
            // Same as showConfirmCancel, except that the caller sets both cancel flags.
            showWithCallbacks(
                activity,
                "",
                content,
                "",
                "",
                cancelable,
                canceledOnTouchOutside,
                onConfirm,
                onCancel
            )
        }

        /**
         * 显示对话框，不带回调
         */
        fun showMessage(activity: FragmentActivity, content: String) {
            // Gives a single-button dialog that can be cancelled, with an empty cancel callback.
            showWithCancel(activity, content, {})
        }
    }
}
