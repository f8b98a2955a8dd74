// Stand-in for RongCloud IMKit's (forked) link text helpers in io.rong.imkit.widget: show a text with its web links and
// topics as the app's TopicEditText writes them (#topic, then a space or the end) as tappable spans, reporting taps
// to a LinkClickListener (without one, a link opens in the browser).
@file:JvmName("LinkTextViews")

package io.rong.imkit.widget

import android.content.Intent
import android.net.Uri
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.Patterns
import android.view.View
import android.widget.TextView
import com.app.business.base.module.widget.topic.TopicEditText
import linktext.listener.LinkClickListener

private val TOPIC = Regex(TopicEditText.DEFAULT_PATTERN)

private fun TextView.applyLinks(text: String?, listener: LinkClickListener?) {
    val spannable = SpannableStringBuilder(text ?: "")
    val urls = Patterns.WEB_URL.matcher(spannable)
    while (urls.find()) {
        val url = urls.group()
        spannable.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                if (listener != null) {
                    listener.onClickUrl(true, url)
                } else {
                    val uri = Uri.parse(if (url.contains("://")) url else "http://$url")
                    widget.context.startActivity(Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                }
            }
        }, urls.start(), urls.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    for (match in TOPIC.findAll(spannable)) {
        val topic = match.value
        spannable.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                listener?.onClickUrlTopic(true, topic)
            }
        }, match.range.first, match.range.last + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    setText(spannable)
    movementMethod = LinkMovementMethod.getInstance()
}

fun TextView.linkTextViewMovementMethod(text: String?, listener: LinkClickListener?) {
    applyLinks(text, listener)
}

@JvmName("linkTextViewMovementMethodOf")
fun linkTextViewMovementMethod(textView: TextView, text: String?, listener: LinkClickListener?) {
    textView.applyLinks(text, listener)
}

/** As linkTextViewMovementMethod, for post bodies; the whole text is shown (maxWidth and maxLines are layout hints). */
fun TextView.linkExpandableTextViewMovementMethod(text: String?, maxWidth: Int, maxLines: Int, listener: LinkClickListener?) {
    applyLinks(text, listener)
}

@JvmName("linkExpandableTextViewMovementMethodOf")
fun linkExpandableTextViewMovementMethod(textView: TextView, text: String?, maxWidth: Int, maxLines: Int, listener: LinkClickListener?) {
    textView.applyLinks(text, listener)
}
