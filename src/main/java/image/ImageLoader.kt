/*
 * Wraps Glide so callers pass a context, any source Glide accepts and a possibly null view, and
 * get the same image for loading and for errors. loadAvatar and loadGif are loadImage variants
 * with a different default image or GIF decoding.
 */
package image

import android.content.Context
import android.widget.ImageView
import com.app.base.business.R
import com.bumptech.glide.Glide

/**
 * Image loading over Glide: a URL, file path, Uri or resource id into an ImageView, with a
 * placeholder shown while loading and on error, optionally resized.
 */
object ImageLoader {

    fun init(context: Context) {
        // Only fetches the Glide singleton, so it is built now instead of on the first load.
        Glide.get(context)
    }

    /** Drops the memory cache now and the disk cache on a background thread. */
    fun clearCache(context: Context) {
        val glide = Glide.get(context.applicationContext)
        glide.clearMemory()
        // Glide requires clearMemory on the main thread and clearDiskCache off it, hence the
        // split.
        Thread { glide.clearDiskCache() }.start()
    }

    /** Loads [url] into [imageView]; [width] and [height] resize the image when both are positive. */
    @JvmOverloads
    fun loadImage(
        context: Context,
        url: Any?,
        imageView: ImageView?,
        placeholder: Int = R.mipmap.default_photo,
        width: Int = 0,
        height: Int = 0
    ) {
        if (imageView == null) return
        var request = Glide.with(context).load(url).placeholder(placeholder).error(placeholder)
        // With either size 0 or below, Glide sizes the image to the view instead.
        if (width > 0 && height > 0) request = request.override(width, height)
        request.into(imageView)
    }

    /** Loads a user or group avatar, falling back to the default avatar. */
    @JvmOverloads
    fun loadAvatar(context: Context, url: Any?, imageView: ImageView?, placeholder: Int = R.mipmap.icon_avatar) {
        loadImage(context, url, imageView, placeholder)
    }

    /** Loads an animated GIF (e.g. a sticker). */
    fun loadGif(context: Context, url: Any?, imageView: ImageView?) {
        if (imageView == null) return
        Glide.with(context).asGif().load(url)
            .placeholder(R.mipmap.default_photo).error(R.mipmap.default_photo).into(imageView)
    }
}
