// Stand-in for RongCloud IMKit's io.rong.imkit.conversation.extension.component.emoticon.AndroidEmoji: prepares text
// with emoji for display. The platform draws emoji itself, so the text comes back as a spannable unchanged.
package io.rong.imkit.conversation.extension.component.emoticon;

import android.text.SpannableStringBuilder;

public class AndroidEmoji {
    public static CharSequence ensure(String input) {
        return input == null ? null : new SpannableStringBuilder(input);
    }
}
