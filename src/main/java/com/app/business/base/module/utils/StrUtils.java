/*
 * Text helpers that turn plain text into a spannable with clickable links drawn without underline,
 * and that strip invisible characters and whitespace. buildLinkedText passes the text to
 * linkifyNoUnderline, which swaps each URLSpan for a URLSpanNoUnderline over the same range.
 */
package com.app.business.base.module.utils;

import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.URLSpan;
import android.text.util.Linkify;

import androidx.annotation.NonNull;

public class StrUtils {

    public static SpannableStringBuilder buildLinkedText(String content) {
        SpannableStringBuilder stringBuilder;
        // Null or empty input yields an empty builder and skips linkifying.
        if (content == null || TextUtils.isEmpty(content)) {
            stringBuilder = new SpannableStringBuilder("");
        } else {
            stringBuilder = new SpannableStringBuilder(content);
            linkifyNoUnderline(stringBuilder);
        }
        return stringBuilder;
    }

    /**
     * 去除不可见字符
     *
     * @param content 字符串
     * @return 处理后的字符串
     */
    public static String stripInvisibleChars(String content) {
        // content must be non-null. This check only skips the three replacements when none of the
        // zero-width space or the two direction-override characters is present.
        if (
                content.contains("\u202e") || content.contains("\u200b") || content.contains("\u202d")
        ) {
            content = content.replaceAll("\u202e", "").replaceAll("\u200b", "").replaceAll("\u202d", "");
        }
        // 去除htm标签
        return content.replaceAll("\\s*|\r|\n|\t", "").replaceAll("\\<.>|\n", "");
    }

    public static void linkifyNoUnderline(SpannableStringBuilder sp) {
        Linkify.addLinks(sp, Linkify.WEB_URLS | Linkify.EMAIL_ADDRESSES | Linkify.PHONE_NUMBERS);
        // Collects every URLSpan in the text, including any the builder already held before
        // Linkify ran.
        URLSpan[] urlSpans = sp.getSpans(0, sp.length(), URLSpan.class);
        for (URLSpan urlSpan : urlSpans) {
            int start = sp.getSpanStart(urlSpan);
            int end = sp.getSpanEnd(urlSpan);
            // Each old span is removed before the replacement is set on the same start and end, so
            // no range carries two URLSpans.
            sp.removeSpan(urlSpan);
            sp.setSpan(new URLSpanNoUnderline(urlSpan.getURL()), start, end, 0);
        }
    }

    public static class URLSpanNoUnderline extends URLSpan {
        public URLSpanNoUnderline(String url) {
            super(url);
        }
        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            super.updateDrawState(ds);
            // super sets the link colour and turns underline on; turning underline off afterwards
            // keeps the colour but drops the line.
            ds.setUnderlineText(false);
        }
    }
}
