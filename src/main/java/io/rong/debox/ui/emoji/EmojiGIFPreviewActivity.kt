/*
 * Shows a full-screen preview of the image or GIF at path, which ARouter injects into the field. A
 * progress indicator is shown first, and the file name then picks a Glide pipeline: a GIF decoder
 * for names containing .gif, otherwise a generic drawable load. Both pipelines hide the progress
 * on success or failure and show a broken-image drawable when loading fails. Tapping the layout
 * closes the screen.
 */
package io.rong.debox.ui.emoji

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.app.base.business.base.BaseActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import extension.onClick
import io.rong.imkit.debox.R
import io.rong.imkit.debox.databinding.ActivityEmojiGifPreviewBinding
import kotlin.jvm.JvmField

@Route(path = "/im/EmojiGIFPreviewActivity")
class EmojiGIFPreviewActivity : BaseActivity<ActivityEmojiGifPreviewBinding>() {
    /**
     * JvmField exposes a plain Java field so the Autowired injection can assign path directly.
     */
    @JvmField
    @Autowired
    var path: String = ""

    override fun initView() {
        binding.mainLayout.onClick {
            finish()
        }

        binding.progress.visibility = View.VISIBLE

        // The check is a substring match in two exact cases, so "a.Gif" takes the generic branch
        // while "x.gif.png" takes the GIF branch.
        if (path.contains(".gif") || path.contains(".GIF")) {

            Glide.with(mActivity)
                .asGif()
                .error(R.drawable.rc_send_thumb_image_broken)
                .addListener(object : RequestListener<GifDrawable?> {
                    override fun onResourceReady(
                        resource: GifDrawable,
                        model: Any,
                        target: Target<GifDrawable?>,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        binding.progress.visibility = View.GONE
                        // Returning false lets Glide go on to put the GIF into the target view.
                        return false
                    }

                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<GifDrawable?>,
                        isFirstResource: Boolean
                    ): Boolean {
                        binding.progress.visibility = View.GONE
                        // Returning false lets Glide still apply the error drawable after the
                        // progress is hidden.
                        return false
                    }
                })
                .load(path)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(binding.rcGifPreview)
        } else {
            Glide.with(this)
                .load(path)
                .error(R.drawable.rc_send_thumb_image_broken)
                .listener(object : RequestListener<Drawable?> {
                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable?>,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        // The same hide-and-return-false rule keeps the non-GIF path behaving like
                        // the GIF one.
                        binding.progress.visibility = View.GONE
                        return false
                    }

                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable?>,
                        isFirstResource: Boolean
                    ): Boolean {
                        binding.progress.visibility = View.GONE
                        return false
                    }
                })
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(binding.rcGifPreview)
        }
    }

    /**
     * The binding is inflated without a parent, and BaseActivity is left to set it as the content.
     */
    override fun getViewBind(inflater: LayoutInflater): ActivityEmojiGifPreviewBinding {
        return ActivityEmojiGifPreviewBinding.inflate(inflater)
    }
}
