/*
 * Renders TextAltMessage content as a text bubble with coloured links. The styled spannable is
 * cached on the UiMessage and built only when none is cached yet. bindMessageContentViewHolder
 * shows whatever is cached at that moment. When TextViewUtils reports the finished spannable
 * through its callback, the text is redrawn only if the same TextView still shows that message.
 * Taps and long presses on the text are passed to its parent view, and getSummarySpannable returns
 * a shortened preview with newlines removed.
 */
package io.rong.imkit.conversation.messgelist.provider;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.text.TextUtilsCompat;

import richtext.RichTextHelper;

import io.rong.debox.message.TextAltMessage;
import io.rong.imkit.conversation.extension.component.emoticon.AndroidEmoji;
import io.rong.imkit.debox.R;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.utils.TextViewUtils;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.MessageContent;

import java.util.List;
import java.util.Locale;

public class TextAltMessageItemProvider extends BaseMessageItemProvider<TextAltMessage> {

    /**
     * Turns on the inherited read-state flag so this message type shows whether it has been read.
     */
    public TextAltMessageItemProvider() {
        mConfig.showReadState = true;
    }

    @Override
    public boolean isMessageViewType(MessageContent messageContent) {
        if (messageContent instanceof TextAltMessage && !messageContent.isDestruct()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public ViewHolder onCreateMessageContentViewHolder(ViewGroup viewGroup, int viewType) {
        View view =
                LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.rc_text_message_item, viewGroup, false);
        return new ViewHolder(viewGroup.getContext(), view);
    }

    @Override
    public void bindMessageContentViewHolder(
            ViewHolder holder,
            ViewHolder parentHolder,
            TextAltMessage content,
            final UiMessage message,
            int position,
            List<UiMessage> list,
            IViewProviderListener<UiMessage> listener) {
        final TextView view = holder.getView(R.id.rc_text);
        view.setTextColor(ContextCompat.getColor(holder.getContext(), R.color.color_000000));
        view.setLinkTextColor(ContextCompat.getColor(holder.getContext(), R.color.app_link_color));

        // Under a right-to-left default locale the text aligns to the view's end, so it starts on
        // the right.
        if (TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL) {
            view.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_END);
        }

        // The message id tag records which message this reused TextView currently shows; the
        // callback below checks it before drawing.
        view.setTag(message.getMessageId());
        // The value returned now is stored first. The callback later replaces it with the finished
        // spannable, and later binds reuse the cache.
        if (message.getContentSpannable() == null) {
            message.setContentSpannable(TextViewUtils.getSpannable(content.getContent(),
                    new TextViewUtils.RegularCallBack() {
                @Override
                public void finish(SpannableStringBuilder spannable) {
                    message.setContentSpannable(spannable);
                    // If the view has been rebound to another message in the meantime, the tag
                    // differs and only the cache is updated. The redraw is posted so it runs on
                    // the view's UI thread.
                    if (view.getTag().equals(message.getMessageId())) {
                        view.post(() -> refreshTextMessageContent(view, message));
                    }
                }
            }));
        }
        setTextMessageContent(view, message);

        // The text is read again from message.getContent(), so that content must be a
        // TextAltMessage for the cast to succeed.
        translation(parentHolder, message, ((TextAltMessage) message.getContent()).getContent());

        // A click on the text is replayed on its parent, so the whole bubble reacts the same way.
        // If the parent is not a View, the click is dropped.
        view.setOnClickListener(v -> {
            ViewParent vp = v.getParent();
            if (vp instanceof View) {
                View parent = (View) vp;
                parent.performClick();
            }
        });
        // A long press is passed to the parent in the same way and returns the parent's result, or
        // false when there is no View parent.
        view.setOnLongClickListener(view16 -> {
            ViewParent vp = view.getParent();
            if (vp instanceof View) {
                View parent = (View) vp;
                return parent.performLongClick();
            }
            return false;
        });
    }

    @Override
    public boolean onItemClick(
            ViewHolder holder,
            TextAltMessage content,
            UiMessage message,
            int position,
            List<UiMessage> list,
            IViewProviderListener<UiMessage> listener) {
        return false;
    }

    @Override
    public Spannable getSummarySpannable(Context context, TextAltMessage textMessage) {
        // Null or empty content gives an empty spannable. Otherwise newlines are removed and the
        // text is cut to 100 chars: a 130-char text with two newlines becomes 128 chars, is cut to
        // its first 100, and then goes through AndroidEmoji.ensure.
        if (textMessage != null) {
            if (!TextUtils.isEmpty(textMessage.getContent())) {
                String str = textMessage.getContent().replace("\n", "");
                if (str.length() > 100) {
                    str = str.substring(0, 100);
                }
                return new SpannableString(AndroidEmoji.ensure(str));
            }
        }
        return new SpannableString("");
    }

    /**
     * Runs from the posted callback to redraw the view with the newly cached spannable.
     */
    private void refreshTextMessageContent(TextView textView, UiMessage message) {
        setTextMessageContent(textView, message);
    }

    /**
     * Reads the spannable from the UiMessage cache each time, so it shows whatever is stored when
     * it is called.
     */
    private void setTextMessageContent(final TextView textView, final UiMessage message) {
        RichTextHelper.INSTANCE.setSpanText(textView, message.getContentSpannable());
    }
}
