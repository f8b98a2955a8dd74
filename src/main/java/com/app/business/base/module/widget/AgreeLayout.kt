/*
 * Shows a check icon next to a line of text made of a black label followed by a theme-colored link
 * to the agreement page that is not underlined. Tapping the icon flips the checked flag, swaps the
 * icon image and reports the new state to the listener, and isChecked reads the same flag.
 */
package com.app.business.base.module.widget

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.app.business.base.module.R
import com.app.business.base.module.databinding.LayoutAgreementBinding
import link.LinkNavigator
import extension.onClick
import config.UrlConfig

/**
 * <pre>
 *     desc   : 同意协议勾选布局
 * </pre>
 */
class AgreeLayout(context: Context, attributeSet: AttributeSet) :
    LinearLayout(context, attributeSet) {

    private val binding: LayoutAgreementBinding

    private var checked: Boolean = false

    /**
     * Defaults to a no-op, so taps made before setCheckListener is called report to nothing.
     */
    private var checkListener: (Boolean) -> Unit = {}

    init {
        val layoutInflater = LayoutInflater.from(context)
        binding = LayoutAgreementBinding.inflate(layoutInflater, this, true)
        val agreement = SpannableString(context.getString(R.string.agree_lable))
        // The color span covers the whole label string, from 0 to its length.
        agreement.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(context, R.color.black)
            ), 0, agreement.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.tvContent.append(agreement)

        val content2 = SpannableString(context.getString(R.string.agreement_text))
        // Tapping the link text opens the agreement address, reusing the link text as the page
        // title.
        content2.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                LinkNavigator.openLink(
                    (UrlConfig.agreementUrl()), context.getString(
                        R.string.agreement_text
                    )
                )
            }

            // Replaces the default link look with the theme color and no underline.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = ContextCompat.getColor(context, R.color.app_theme_color)
                ds.isUnderlineText = false
            }
        }, 0, content2.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.tvContent.append(content2)

        // Without LinkMovementMethod, the TextView would not pass taps to the ClickableSpan.
        binding.tvContent.movementMethod = LinkMovementMethod.getInstance()
        // The image is chosen from the old state before the flag flips, so tapping while unchecked
        // shows the yes icon; the listener gets the new value.
        binding.ivCheck.onClick {
            if (checked) {
                binding.ivCheck.setImageResource(R.mipmap.icon_select_no)
            } else {
                binding.ivCheck.setImageResource(R.mipmap.icon_select_yes)
            }
            checked = !checked
            checkListener(checked)
        }
    }


    val isChecked get() = checked

    /**
     * Calling this with no argument puts the listener back to a no-op.
     */
    fun setCheckListener(onCheckListener: (Boolean) -> Unit = {}) {
        this.checkListener = onCheckListener
    }

}
