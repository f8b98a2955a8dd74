/*
 * Shows SVG images in an ImageView through Glide. Before each request, load makes sure a decoder
 * and a transcoder are registered. The decoder parses the fetched InputStream into an AndroidSVG
 * document, and the transcoder renders that document into a PictureDrawable, so Glide's chain runs
 * stream, then SVG, then PictureDrawable. The registered flag and the synchronized register
 * together limit the registration to once per process.
 */
package svg

import android.content.Context
import android.graphics.drawable.PictureDrawable
import android.view.View
import android.widget.ImageView
import com.app.base.business.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.ResourceDecoder
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.resource.SimpleResource
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder
import com.caverock.androidsvg.SVG
import com.caverock.androidsvg.SVGParseException
import java.io.IOException
import java.io.InputStream

/** Loads .svg images (NFT pictures) through Glide, decoded by AndroidSVG. */
object SvgLoader {

    /**
     * Process-wide and only ever set to true, so the registry gets its SVG entries at most once.
     */
    private var registered = false

    fun load(context: Context, url: String?, imageView: ImageView) {
        // Must come before the request is built, or Glide would find no path from the loaded
        // stream to a PictureDrawable.
        register(context)
        // A PictureDrawable is drawn only by the software renderer.
        imageView.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        // The same image stands in while loading and when the URL is null or the load fails.
        Glide.with(context)
            .`as`(PictureDrawable::class.java)
            .load(url)
            .placeholder(R.mipmap.default_photo)
            .error(R.mipmap.default_photo)
            .into(imageView)
    }

    @Synchronized
    private fun register(context: Context) {
        // A second caller that finds the flag set returns without touching the registry, so the
        // entries are never appended twice.
        if (registered) return
        // Registers the transcoder under SVG to PictureDrawable, and appends the decoder after the
        // existing InputStream decoders.
        Glide.get(context).registry
            .register(SVG::class.java, PictureDrawable::class.java, SvgDrawableTranscoder())
            .append(InputStream::class.java, SVG::class.java, SvgDecoder())
        registered = true
    }

    private class SvgDecoder : ResourceDecoder<InputStream, SVG> {
        /**
         * Claims every stream; the decoder is reached only when the request asks for a
         * PictureDrawable.
         */
        override fun handles(source: InputStream, options: Options): Boolean = true

        override fun decode(source: InputStream, width: Int, height: Int, options: Options): Resource<SVG> {
            try {
                val svg = SVG.getFromInputStream(source)
                // Glide passes the target size, so the document is scaled to it; a non-positive
                // dimension keeps the size the file declares.
                if (width > 0) svg.documentWidth = width.toFloat()
                if (height > 0) svg.documentHeight = height.toFloat()
                return SimpleResource(svg)
            } catch (e: SVGParseException) {
                // Parse errors are rethrown as IOException, the failure type Glide's decode step
                // handles, so the error image shows.
                throw IOException("Cannot load SVG from stream", e)
            }
        }
    }

    private class SvgDrawableTranscoder : ResourceTranscoder<SVG, PictureDrawable> {
        override fun transcode(toTranscode: Resource<SVG>, options: Options): Resource<PictureDrawable> {
            // Renders once into a Picture, and the drawable replays it on each draw.
            return SimpleResource(PictureDrawable(toTranscode.get().renderToPicture()))
        }
    }
}
