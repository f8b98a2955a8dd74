/*
 * Turns text into spans for a TextView: topic matches get a colour and web URLs become links.
 */
package richtext

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.util.Linkify
import android.widget.TextView

/** Shows text with its web links clickable and its #topics# highlighted. */
object RichTextHelper {

    /**
     * Matches a hash, then one or more characters that are neither a hash nor whitespace, then a
     * hash: "#defi#" matches, but "#two words#" does not.
     */
    private val TOPIC = Regex("#[^#\\s]+#")
    private val TOPIC_COLOR = Color.parseColor("#037BFF")

    fun setSpanText(textView: TextView, text: CharSequence?) {
        val spannable = SpannableStringBuilder(text ?: "")
        for (match in TOPIC.findAll(spannable)) {
            // range.last is inclusive, so adding 1 gives the exclusive end that setSpan expects.
            spannable.setSpan(
                ForegroundColorSpan(TOPIC_COLOR),
                match.range.first, match.range.last + 1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        Linkify.addLinks(spannable, Linkify.WEB_URLS)
        textView.text = spannable
        // Without this movement method, the link spans would not respond to taps.
        textView.movementMethod = LinkMovementMethod.getInstance()
    }
}
