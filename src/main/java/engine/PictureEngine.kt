/*
 * Gives PictureSelector its engine factory. Each create method returns the same shared object or
 * null and never builds a new engine, so the two engines hold no per-selection state. Every Glide
 * call is bound to the Context passed in, so loads follow that context's lifecycle.
 */
package engine

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.luck.picture.lib.basic.IBridgeLoaderFactory
import com.luck.picture.lib.engine.CompressEngine
import com.luck.picture.lib.engine.CompressFileEngine
import com.luck.picture.lib.engine.ExtendLoaderEngine
import com.luck.picture.lib.engine.ImageEngine
import com.luck.picture.lib.engine.PictureSelectorEngine
import com.luck.picture.lib.engine.SandboxFileEngine
import com.luck.picture.lib.engine.UriToFileTransformEngine
import com.luck.picture.lib.engine.VideoPlayerEngine
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnInjectLayoutResourceListener
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.utils.SandboxTransformUtils

/**
 * The engines PictureSelector asks the application for when it restarts its screens without the
 * caller's configuration: images load through Glide and picked items are copied into the app's
 * sandbox so they have a file path. The library's defaults serve everything else.
 */
class PictureEngine : PictureSelectorEngine {

    override fun createImageLoaderEngine(): ImageEngine = GlideImageEngine

    override fun createUriToFileTransformEngine(): UriToFileTransformEngine = SandboxTransformEngine

    override fun createCompressEngine(): CompressEngine? = null

    override fun createCompressFileEngine(): CompressFileEngine? = null

    override fun createLoaderDataEngine(): ExtendLoaderEngine? = null

    override fun createVideoPlayerEngine(): VideoPlayerEngine<*>? = null

    override fun onCreateLoader(): IBridgeLoaderFactory? = null

    override fun createSandboxFileEngine(): SandboxFileEngine? = null

    override fun createLayoutResourceListener(): OnInjectLayoutResourceListener? = null

    override fun getResultCallbackListener(): OnResultCallbackListener<LocalMedia>? = null

    /**
     * Maps each PictureSelector image call onto Glide; override sizes are in pixels, album covers
     * load as bitmaps cropped to fill a 180 square, and grid cells fill a 200 square.
     */
    object GlideImageEngine : ImageEngine {
        override fun loadImage(context: Context, url: String?, imageView: ImageView) {
            Glide.with(context).load(url).into(imageView)
        }

        /**
         * Asks Glide to decode at about maxWidth by maxHeight pixels instead of the full source
         * size.
         */
        override fun loadImage(context: Context, imageView: ImageView, url: String?, maxWidth: Int, maxHeight: Int) {
            Glide.with(context).load(url).override(maxWidth, maxHeight).into(imageView)
        }

        override fun loadAlbumCover(context: Context, url: String?, imageView: ImageView) {
            Glide.with(context).asBitmap().load(url).override(180, 180).centerCrop().into(imageView)
        }

        override fun loadGridImage(context: Context, url: String?, imageView: ImageView) {
            Glide.with(context).load(url).override(200, 200).centerCrop().into(imageView)
        }

        /**
         * Pausing holds back the loads of this context's request manager until resumeRequests is
         * called with the same context.
         */
        override fun pauseRequests(context: Context) {
            Glide.with(context).pauseRequests()
        }

        override fun resumeRequests(context: Context) {
            Glide.with(context).resumeRequests()
        }
    }

    /**
     * Gives each picked item a file path inside the app's sandbox.
     */
    object SandboxTransformEngine : UriToFileTransformEngine {
        override fun onUriToFileAsyncTransform(
            context: Context,
            srcPath: String?,
            mineType: String?,
            call: OnKeyValueResultCallbackListener?
        ) {
            // The callback gets the source path as key and the sandbox copy's path as value; when
            // call is null the safe call skips the whole expression, so no copy is made.
            call?.onCallback(srcPath, SandboxTransformUtils.copyPathToSandbox(context, srcPath, mineType))
        }
    }
}
