// Stand-in for RongCloud IMKit's io.rong.imkit.utils.TextViewUtils: builds the display spannable of a message text
// (web links made clickable); the callback gets the same result.
package io.rong.imkit.utils;

import android.text.SpannableStringBuilder;
import android.text.style.URLSpan;
import android.util.Patterns;

import java.util.regex.Matcher;

public class TextViewUtils {
    public interface RegularCallBack {
        void finish(SpannableStringBuilder spannable);
    }

    public static SpannableStringBuilder getSpannable(String content, RegularCallBack callBack) {
        SpannableStringBuilder spannable = new SpannableStringBuilder(content == null ? "" : content);
        Matcher matcher = Patterns.WEB_URL.matcher(spannable);
        while (matcher.find()) {
            spannable.setSpan(new URLSpan(matcher.group()), matcher.start(), matcher.end(), SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (callBack != null) callBack.finish(spannable);
        return spannable;
    }
}
