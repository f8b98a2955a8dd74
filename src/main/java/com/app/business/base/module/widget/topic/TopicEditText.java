/*
 * Styles hashtag-like topics in an editable text field. Each constructor registers a TextWatcher
 * whose afterTextChanged finds every match of pattern and replaces the matched text with a span
 * from TopicSpanFactory.createTopicSpan. It then writes the result back through setText, with
 * ignoreChange set so that the write does not start the watcher again. appendTopic and removeTopic
 * change the text through setText, which runs the watcher again. getTagList reads the current
 * matches with prefix and suffix stripped, and wrapPattern decides whether matching reads group 1
 * or the whole match.
 */
package com.app.business.base.module.widget.topic;

import android.content.Context;
import android.text.Editable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TopicEditText extends AppCompatEditText {

    /**
     * topic prefix
     */
    public String prefix = "#";
    /**
     * topic suffix
     */
    public String suffix = "#";
    /**
     * match pattern rule
     */
    public String pattern = TopicEditText.DEFAULT_PATTERN;
    /**
     * span color
     */
    public int spanColor = 0xFFFFFFFF;

    /**
     * This is true only while the watcher writes its own result; while it is true,
     * afterTextChanged returns at once and the change is not restyled.
     */
    public boolean ignoreChange = false;

    /**
     * Matches "#" followed by 1 to 50 characters other than "#", taken lazily and ending at the
     * first space (the space is part of the match) or at the end of the text. In "#cat dog" it
     * matches "#cat ", and in "a #cat" it matches "#cat".
     */
    public static final String DEFAULT_PATTERN = "#[^#]{1,50}? |#[^#]{1,50}?$";

    public TopicEditText(Context context) {
        super(context);
        addTopicWatcher();
    }

    public TopicEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        addTopicWatcher();
    }

    public TopicEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        addTopicWatcher();
    }

    /**
     * Returns this for chaining; only spans built by later watcher runs use the new color.
     */
    public TopicEditText setSpanColor(int spanColor) {
        this.spanColor = spanColor;
        return this;
    }

    /**
     * Returns this for chaining. It replaces whatever pattern is set, custom or not, with the
     * wrapped default, and does nothing when prefix or suffix is empty.
     */
    public TopicEditText wrapPattern() {
        if (!TextUtils.isEmpty(prefix) && !TextUtils.isEmpty(suffix)) {
            // Wrapping in parentheses creates the group 1 read by getTagList and the watcher;
            // until then, both read the whole match.
            pattern = "(" + DEFAULT_PATTERN + ")";
        }
        return this;
    }

    /**
     * A HashSet removes duplicate tags, so the returned order does not follow the text. Every
     * prefix and suffix occurrence is removed but other characters stay, so "#cat " yields "cat "
     * with its trailing space. An empty pattern is not reset here as it is in the watcher.
     */
    public List<String> getTagList() {
        Pattern topicPattern = Pattern.compile(pattern);
        Matcher matcher = topicPattern.matcher(this.getText());
        Set<String> tagList = new HashSet<>();
        while (matcher.find()) {
            tagList.add((matcher.groupCount() > 0 ? matcher.group(1) : matcher.group()).replace(prefix, "").replace(suffix, ""));
        }
        return new ArrayList<>(tagList);
    }

    public void appendTopic(String topic) {
        if (TextUtils.isEmpty(topic)) {
            return;
        }
        // Copying into a SpannableStringBuilder keeps existing spans; the appended raw text gets
        // styled when setText runs the watcher.
        Editable stringBuilder = new SpannableStringBuilder(getText());
        stringBuilder.append(topic);
        setText(stringBuilder);
    }

    public void removeTopic(String topic) {
        if (TextUtils.isEmpty(topic)) {
            return;
        }
        Editable stringBuilder = new SpannableStringBuilder(getText());
        // Searches the plain text, so only the first occurrence is removed.
        int index = stringBuilder.toString().indexOf(topic);
        if (index > -1) {
            // Any exception from the delete or setText is dropped.
            try {
                stringBuilder = stringBuilder.delete(index, topic.length() + index);
                setText(stringBuilder);
            } catch (Exception ex) {
            }
        }
    }

    public final void addTopicWatcher() {
        this.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s)) {
                    return;
                }
                if (ignoreChange) {
                    return;
                }
                // Matching is skipped when the text contains neither prefix nor suffix.
                if (!s.toString().contains(prefix) && !s.toString().contains(suffix)) {
                    return;
                }
                if (TextUtils.isEmpty(pattern)) {
                    // The reset is stored in the field, so later calls also use the default.
                    pattern = DEFAULT_PATTERN;
                }

                Pattern topicPattern = Pattern.compile(pattern);
                Matcher matcher = topicPattern.matcher(s);

                List<String> tagList = new ArrayList<>();
                while (matcher.find()) {
                    // After wrapPattern the tag is group 1; with an ungrouped pattern it is the
                    // whole match.
                    tagList.add(matcher.groupCount() > 0 ? matcher.group(1) : matcher.group());
                }

                if (tagList.isEmpty()) {
                    return;
                }

                int startIndex = 0;
                Editable stringBuilder = new SpannableStringBuilder(s);
                for (String tagString : tagList) {
                    // Searching from the end of the previous replacement sends a repeated tag to
                    // its next occurrence; in "#a #a " both matches are "#a ", found at 0 and then
                    // at 3.
                    int spanStart = s.toString().indexOf(tagString, startIndex);
                    SpannableString spannableString = TopicSpanFactory.createTopicSpan(
                            spanColor,
                            tagString,
                            tagString, null);
                    // The removed range uses the span's length, so the tag is replaced in place
                    // only when the span text is as long as the tag.
                    stringBuilder = stringBuilder.delete(spanStart, spanStart + spannableString.length());
                    stringBuilder.insert(spanStart, spannableString);
                    startIndex = spanStart + spannableString.length();
                }
                // The caret is read before setText, which resets the selection, so that it can be
                // restored afterwards.
                int cursor = getSelectionStart();

                // setText fires this watcher again, and the flag makes that nested call return at
                // once.
                ignoreChange = true;
                setText(stringBuilder);
                ignoreChange = false;

                // If the saved position lies past the end of the new text, setSelection throws and
                // the caret moves to the end instead.
                try {
                    setSelection(cursor);
                } catch (Exception ex) {
                    setSelection(stringBuilder.length());
                }
                invalidate();
            }
        });
    }
}
