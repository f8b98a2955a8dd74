/*
 * Renders sticker messages as an image sized from the width and height the message carries, and
 * handles clicks and long presses on them. When a row is bound, measureLayoutParams fixes the
 * content box size first, then Glide loads the path into the image while a progress wheel spins.
 * The wheel is hidden once loading succeeds or fails, and its visibility also gates long presses.
 * The two size bounds are worked out on first use and then shared by every later bind.
 */
package io.rong.imkit.conversation.messgelist.provider;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.app.common.utils.FastClickUtils;
import com.app.common.widget.progress.ProgressWheel;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import io.rong.debox.message.EmojiGifMessage;
import io.rong.imkit.debox.R;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.picture.tools.ScreenUtils;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

import java.util.List;

import router.UserRouter;

/**
 * 表情包消息
 */
public class EmojiGifMessageItemProvider extends BaseMessageItemProvider<EmojiGifMessage> {

    /**
     * Lower size bound of 80dp in pixels, filled lazily on the first measure and reused
     * afterwards.
     */
    private Integer minSize = null;
    /**
     * Upper size bound of 120dp in pixels, filled lazily like minSize.
     */
    private Integer maxSize = null;

    public EmojiGifMessageItemProvider() {
        // Stickers show read state and send progress but no content bubble behind them.
        mConfig.showReadState = true;
        mConfig.showProgress = true;
        mConfig.showContentBubble = false;
    }

    /**
     * 计算View大小
     * 规则：
     * 任一边小于80，按80比例放大
     * 否则按120比例缩放，过长的竖图宽度取80
     */

    private void measureLayoutParams(View view, int mWidth, int mHeight) {
        // The bounds need a Context for density, so they are set on the first call rather than in
        // the constructor.
        if (minSize == null) minSize = ScreenUtils.dip2px(view.getContext(), 80);
        if (maxSize == null) maxSize = ScreenUtils.dip2px(view.getContext(), 120);
        int realWidth;
        int realHeight;
        int width = mWidth;
        int height = mHeight;
        // A missing dimension counts as 80dp, which also keeps the divisions below from dividing
        // by zero.
        if (mWidth == 0) width = ScreenUtils.dip2px(view.getContext(), 80);
        if (mHeight == 0)
            height = ScreenUtils.dip2px(view.getContext(), 80);
        // A side under 80dp scales up so the shorter side is exactly 80dp, keeping the aspect
        // ratio; e.g. with a density of 1, 40x60 becomes 80x120.
        if (width < minSize || height < minSize) {
            if (width >= height) {
                realHeight = minSize;
                realWidth = (int) (minSize * 1.f / height * width);
            } else {
                realWidth = minSize;
                realHeight = (int) (minSize * 1.f / width * height);
            }
        } else if (width >= maxSize || height >= maxSize) {
            if (width <= height) {
                realHeight = maxSize;
                // A tall image up to 2.4 times its width keeps its ratio. Anything taller is drawn
                // 80dp wide and 120dp high; e.g. 100x300 (ratio 3) gives 80x120.
                if ((height * 1.f / width) <= 2.4) {
                    realWidth = (int) (maxSize * 1.f / height * width);
                } else {
                    realWidth = minSize;
                }
            } else {
                realWidth = maxSize;
                realHeight = (int) (maxSize * 1.f / width * height);
            }
        } else {
            if (width <= height) {
                realHeight = maxSize;
                realWidth = (int) (maxSize * 1.f / height * width);
            } else {
                realWidth = maxSize;
                realHeight = (int) (maxSize * 1.f / width * height);
            }
        }
        // The size goes on the content container passed in, not on the ImageView, so the image
        // fills whatever box was computed.
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = realHeight;
        params.width = realWidth;
        view.setLayoutParams(params);
    }

    @Override
    public ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.rc_emoji_gif_message_item, parent, false);
        return new ViewHolder(view.getContext(), view);
    }

    @Override
    public void bindMessageContentViewHolder(ViewHolder holder, ViewHolder parentHolder,
                                             EmojiGifMessage content, UiMessage message, int position,
                                             List<UiMessage> messageList,
                                             IViewProviderListener<UiMessage> listener) {
        ImageView img = holder.getView(R.id.rc_img);
        final ProgressWheel progress = holder.getView(R.id.progress);
        // The wheel is shown again on every bind, because a recycled holder may have hidden it on
        // an earlier load.
        progress.setVisibility(View.VISIBLE);
        View content_view = holder.getView(R.id.rl_content);
        measureLayoutParams(content_view, content.getWidth(), content.getHeight());
        String loadUrl = content.getPath();

        if (!TextUtils.isEmpty(loadUrl)) {
            // Only a lowercase or uppercase .gif suffix is decoded as an animated GIF; any other
            // casing or extension goes to the plain drawable branch.
            if (loadUrl.endsWith(".gif") || loadUrl.endsWith(".GIF")) {
                Glide.with(img.getContext())
                        .asGif()
                        .placeholder(R.color.picture_color_20)
                        .error(message.getMessage().getMessageDirection() == Message.MessageDirection.SEND ? R.drawable.rc_send_thumb_image_broken : R.drawable.rc_received_thumb_image_broken)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .load(loadUrl)
                        .addListener(new RequestListener<GifDrawable>() {
                            @Override
                            public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                                progress.setVisibility(View.GONE);
                                // Returning false lets Glide go on and place the loaded GIF into
                                // the ImageView itself.
                                return false;
                            }

                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                                progress.setVisibility(View.GONE);
                                // Returning false here lets Glide still show the error drawable
                                // after the wheel is hidden.
                                return false;
                            }
                        }).into(img);

            } else {

                Glide.with(img.getContext())
                        .load(loadUrl)
                        .placeholder(R.color.picture_color_20)
                        .error(message.getMessage().getMessageDirection() == Message.MessageDirection.SEND ? R.drawable.rc_send_thumb_image_broken : R.drawable.rc_received_thumb_image_broken)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                progress.setVisibility(View.GONE);
                                return false;
                            }

                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                progress.setVisibility(View.GONE);
                                return false;
                            }
                        }).into(img);
            }
        } else {
            // With no path nothing is loaded, so the wheel is hidden at once and the received
            // broken image is shown whatever the direction.
            progress.setVisibility(View.GONE);
            img.setImageResource(R.drawable.rc_received_thumb_image_broken);
        }

    }

    @Override
    public Spannable getSummarySpannable(Context context, EmojiGifMessage message) {
        return new SpannableString(context.getString(R.string.rc_conversation_summary_content_sticker));
    }

    @Override
    public boolean isMessageViewType(MessageContent messageContent) {
        // Burn-after-reading sticker messages are left for another provider.
        return (messageContent instanceof EmojiGifMessage && !messageContent.isDestruct());
    }

    @Override
    public boolean onItemClick(ViewHolder holder, EmojiGifMessage content, UiMessage message,
                               int position, List<UiMessage> messageList,
                               IViewProviderListener<UiMessage> listener) {
        if (content != null) {
            // A repeat tap within the fast-click window is still reported as handled, but it opens
            // nothing.
            if (FastClickUtils.INSTANCE.isFastClick()) return true;
            // The sticker path itself is passed to the router as the target to open.
            UserRouter.open(content.getPath());

            return true;
        }
        // A null content is reported as unhandled so the click can fall through.
        return false;
    }

    @Override
    public boolean onItemLongClick(ViewHolder holder, EmojiGifMessage content, UiMessage message,
                                   int position, List<UiMessage> messageList,
                                   IViewProviderListener<UiMessage> listener) {
        final ProgressWheel progress = holder.getView(R.id.progress);

        // A long press is consumed and ignored while the wheel is visible, which means until the
        // image load has finished or failed.
        if (progress.getVisibility() == View.VISIBLE) return true;

        return super.onItemLongClick(holder, content, message, position, messageList, listener);
    }
}
