/*
 * Wraps PictureSelector for picking from the gallery or camera and for full-screen preview,
 * plugging in shared engines. GlideEngine draws the images, SandboxEngine copies picks into app
 * storage, and ImageCompressEngine shrinks oversized images. Results reach the caller through
 * ResultListener, which folds both outcomes into one callback where null means cancelled.
 */
package picture

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.engine.CompressFileEngine
import com.luck.picture.lib.engine.ImageEngine
import com.luck.picture.lib.engine.UriToFileTransformEngine
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnExternalPreviewEventListener
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.utils.SandboxTransformUtils
import java.io.File
import java.io.FileOutputStream

/** Media picking (gallery, camera) and full-screen preview over PictureSelector, images drawn by Glide. */
object PictureSelectorHelper {

    /**
     * Opens the gallery with [selected] pre-checked. [isOriginal] offers the "original" toggle,
     * [returnFile] copies the picks into the app's sandbox so they have a file path, and images
     * larger than [compressSizeKb] are re-encoded smaller. [onResult] gets the picks, or null when
     * the picker is cancelled.
     */
    fun openGallery(
        context: Context,
        selected: List<LocalMedia>?,
        isOriginal: Boolean,
        mimeType: Int,
        maxSelectNum: Int,
        returnFile: Boolean,
        compressSizeKb: Int,
        onResult: (ArrayList<LocalMedia>?) -> Unit
    ) {
        // selected becomes the picker's initial selection, and null becomes an empty list.
        val model = PictureSelector.create(context)
            .openGallery(mimeType)
            .setImageEngine(GlideEngine)
            .setMaxSelectNum(maxSelectNum)
            .isOriginalControl(isOriginal)
            .setCompressEngine(ImageCompressEngine(compressSizeKb))
            .setSelectedData(selected ?: emptyList())
        // The sandbox copy is added only when requested, while openCamera always adds it.
        if (returnFile) model.setSandboxFileEngine(SandboxEngine)
        model.forResult(ResultListener(onResult))
    }

    /** Takes a photo or video with the camera; [onResult] gets the capture, or null when cancelled. */
    fun openCamera(
        context: Context,
        selected: List<LocalMedia>?,
        isOriginal: Boolean,
        onResult: (ArrayList<LocalMedia>?) -> Unit
    ) {
        // The camera always copies into the sandbox and sets no compression engine, so captures
        // are never shrunk here.
        PictureSelector.create(context)
            .openCamera(SelectMimeType.ofAll())
            .isOriginalControl(isOriginal)
            .setSelectedData(selected ?: emptyList())
            .setSandboxFileEngine(SandboxEngine)
            .forResult(ResultListener(onResult))
    }

    /**
     * Shows [list] full screen from [position]; when [view] is the list the images came from,
     * the preview zooms out of and back into it. With [isDisplayDelete] the preview offers a
     * delete button, and [onDelete] runs when it is used.
     */
    fun preview(
        context: Context,
        list: List<LocalMedia>,
        position: Int,
        view: View?,
        isDisplayDelete: Boolean,
        onDelete: (() -> Unit)? = null
    ) {
        val model = PictureSelector.create(context).openPreview().setImageEngine(GlideEngine)
        // Only a ViewGroup can be the zoom source; any other view, or null, opens the preview
        // without the zoom effect.
        if (view is ViewGroup) model.isPreviewZoomEffect(true, view)
        if (onDelete != null) {
            // The listener is attached only when onDelete is given.
            model.setExternalPreviewEventListener(object : OnExternalPreviewEventListener {
                override fun onPreviewDelete(position: Int) = onDelete()

                // Returns false, so the long press is not claimed here.
                override fun onLongPressDownload(context: Context?, media: LocalMedia?): Boolean = false
            })
        }
        // The list is copied into the ArrayList type the preview call takes.
        model.startActivityPreview(position, isDisplayDelete, ArrayList(list))
    }

    private class ResultListener(val onResult: (ArrayList<LocalMedia>?) -> Unit) :
        OnResultCallbackListener<LocalMedia> {
        override fun onResult(result: ArrayList<LocalMedia>?) = onResult.invoke(result)

        /**
         * A cancel reaches the same callback as a result, with null.
         */
        override fun onCancel() = onResult.invoke(null)
    }

    private object GlideEngine : ImageEngine {
        override fun loadImage(context: Context, url: String?, imageView: ImageView) {
            Glide.with(context).load(url).into(imageView)
        }

        override fun loadImage(context: Context, imageView: ImageView, url: String?, maxWidth: Int, maxHeight: Int) {
            Glide.with(context).load(url).override(maxWidth, maxHeight).into(imageView)
        }

        override fun loadAlbumCover(context: Context, url: String?, imageView: ImageView) {
            // Album covers are decoded as bitmaps and center-cropped to 180 by 180 pixels; grid
            // cells below use 200 by 200.
            Glide.with(context).asBitmap().load(url).override(180, 180).centerCrop().into(imageView)
        }

        override fun loadGridImage(context: Context, url: String?, imageView: ImageView) {
            Glide.with(context).load(url).override(200, 200).centerCrop().into(imageView)
        }

        override fun pauseRequests(context: Context) {
            Glide.with(context).pauseRequests()
        }

        override fun resumeRequests(context: Context) {
            Glide.with(context).resumeRequests()
        }
    }

    /** Copies a picked item into the app's sandbox so it has a readable file path. */
    private object SandboxEngine : UriToFileTransformEngine {
        override fun onUriToFileAsyncTransform(
            context: Context,
            srcPath: String?,
            mineType: String?,
            call: OnKeyValueResultCallbackListener?
        ) {
            // The callback gets the source path as its key and the sandbox copy's path as its
            // value.
            call?.onCallback(srcPath, SandboxTransformUtils.copyPathToSandbox(context, srcPath, mineType))
        }
    }

    /** Re-encodes images over [maxSizeKb] as JPEG, halving the size until they fit. */
    private class ImageCompressEngine(val maxSizeKb: Int) : CompressFileEngine {
        override fun onStartCompress(
            context: Context,
            source: ArrayList<Uri>?,
            call: OnKeyValueResultCallbackListener?
        ) {
            // Every URI is reported with its string as the key, and null as the value when the
            // original is kept. A null source reports nothing.
            source?.forEach { uri ->
                call?.onCallback(uri.toString(), compress(context, uri))
            }
        }

        /** Path of the compressed copy, or null to keep the original. */
        private fun compress(context: Context, uri: Uri): String? {
            return try {
                // The whole file is read into memory to measure it; a URI that cannot be opened
                // keeps the original.
                val bytes = context.contentResolver.openInputStream(uri)?.use { it.readBytes() } ?: return null
                // Files within the limit are kept. E.g. maxSizeKb 500 leaves files of up to 512000
                // bytes alone.
                if (bytes.size <= maxSizeKb * 1024L) return null
                // Bytes that do not decode as an image keep the original.
                var bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size) ?: return null
                // The time and the URI hash make the cache file name differ between calls.
                val out = File(context.cacheDir, "compress_${System.currentTimeMillis()}_${uri.hashCode()}.jpg")
                while (true) {
                    // Each pass overwrites the same file at JPEG quality 80.
                    FileOutputStream(out).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 80, it) }
                    // Stops once the file fits or the bitmap is 100 pixels wide or less, so the
                    // result can still be over the limit. E.g. a 4000-pixel-wide image is tried at
                    // 4000, 2000, 1000, 500, 250, 125 and 62 at most.
                    if (out.length() <= maxSizeKb * 1024L || bitmap.width <= 100) break
                    // Each pass halves both sides, which quarters the pixel count.
                    bitmap = Bitmap.createScaledBitmap(bitmap, bitmap.width / 2, bitmap.height / 2, true)
                }
                out.absolutePath
            } catch (e: Exception) {
                // Any exception while reading, decoding or writing keeps the original.
                null
            }
        }
    }
}
