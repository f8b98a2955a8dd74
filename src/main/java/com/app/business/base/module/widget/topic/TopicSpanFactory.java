/*
 * Static helper that wraps a string in a SpannableString coloured over its full length. When a
 * listener is given, it adds a ClickableSpan over the same range that forwards clicks to that
 * listener.
 */
package com.app.business.base.module.widget.topic;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** Builds the coloured span of one #topic# in the feed's text, clickable when a listener is given. */
public final class TopicSpanFactory {
  private TopicSpanFactory() {
  }

  /** The text itself, as long as it is, in the topic colour; a click hands the topic on. */
  @NonNull
  public static SpannableString createTopicSpan(int color, @NonNull String text, @NonNull String topic,
      @Nullable View.OnClickListener onClick) {
    SpannableString span = new SpannableString(text);
    span.setSpan(new ForegroundColorSpan(color), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    if (onClick != null) {
      // Clicks reach this span only if the TextView has a movement method such as
      // LinkMovementMethod.
      span.setSpan(new ClickableSpan() {
        @Override
        public void onClick(@NonNull View widget) {
          onClick.onClick(widget);
        }

        // ClickableSpan's default draw state tints the text with the link colour and underlines
        // it. This override keeps the given colour and removes the underline.
        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
          ds.setColor(color);
          ds.setUnderlineText(false);
        }
      }, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
    return span;
  }
}
