// Stand-in for RongCloud IMKit's io.rong.imkit.utils.CharacterParser: a search hit's message text with the searched
// words coloured.
package io.rong.imkit.utils;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import java.util.List;
import java.util.Locale;

import io.rong.imlib.model.MessageContent;

public class CharacterParser {
    public static SpannableStringBuilder getColoredChattingRecord(String search, MessageContent content, Context context) {
        String text = "";
        if (content != null) {
            List<String> words = content.getSearchableWord();
            if (words != null && !words.isEmpty() && words.get(0) != null) text = words.get(0);
        }
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        if (search == null || search.isEmpty()) return builder;
        String lower = text.toLowerCase(Locale.ROOT);
        String needle = search.toLowerCase(Locale.ROOT);
        int index = lower.indexOf(needle);
        while (index >= 0) {
            builder.setSpan(new ForegroundColorSpan(Color.parseColor("#0099ff")), index, index + needle.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            index = lower.indexOf(needle, index + needle.length());
        }
        return builder;
    }
}
