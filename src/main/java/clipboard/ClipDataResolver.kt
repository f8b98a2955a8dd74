/*
 * Turns an incoming share into joined text or cached file copies and reports the outcome once
 * through onResult. Text is read on the calling thread. Files are copied on a new thread, and
 * their result is posted through a main-looper Handler. Each copy records its byte length, pixel
 * size and, for videos, duration.
 */
package clipboard

import android.content.ClipData
import android.content.Context
import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Handler
import android.os.Looper
import com.app.base.business.network.entity.model.FileItem
import java.io.File

/**
 * Reads what another app shared (an ACTION_SEND clip): text, or files copied into the app's
 * cache. The result comes back on the main thread as (state, files, text) with state 1 for
 * files, 0 for text and -1 when nothing usable was shared.
 */
object ClipDataResolver {

    fun resolve(context: Context, type: String?, clipData: ClipData?, onResult: (Int, List<FileItem>?, String?) -> Unit) {
        if (clipData == null || clipData.itemCount == 0) {
            onResult(-1, null, null)
            return
        }
        // A missing MIME type is treated as text. Text results, like the empty-clip case, reach
        // onResult synchronously on the calling thread.
        if (type == null || type.startsWith("text")) {
            // Items that yield no text are skipped, and the rest are joined with line breaks.
            val text = (0 until clipData.itemCount)
                .mapNotNull { clipData.getItemAt(it).coerceToText(context)?.toString() }
                .joinToString("\n")
            if (text.isEmpty()) onResult(-1, null, null) else onResult(0, null, text)
            return
        }
        val app = context.applicationContext
        val main = Handler(Looper.getMainLooper())
        Thread {
            // A failed item or one without a URI is dropped; if every item fails, the result is
            // -1.
            val files = (0 until clipData.itemCount).mapNotNull { index ->
                clipData.getItemAt(index).uri?.let { copy(app, it) }
            }
            main.post {
                if (files.isEmpty()) onResult(-1, null, null) else onResult(1, files, null)
            }
        }.start()
    }

    /** Copies the shared file into the cache and reads its size, pixel size and video length. */
    private fun copy(context: Context, uri: Uri): FileItem? {
        return try {
            val mime = context.contentResolver.getType(uri) ?: ""
            // Only the part after the last slash is kept, so a segment images/pic.jpg gives
            // share_<millis>_pic.jpg; an empty name falls back to shared.
            val name = uri.lastPathSegment?.substringAfterLast('/')?.takeIf { it.isNotEmpty() } ?: "shared"
            val target = File(context.cacheDir, "share_${System.currentTimeMillis()}_$name")
            context.contentResolver.openInputStream(uri)?.use { input ->
                target.outputStream().use { input.copyTo(it) }
            } ?: return null
            if (mime.startsWith("video")) {
                val retriever = MediaMetadataRetriever()
                try {
                    retriever.setDataSource(target.absolutePath)
                    val width = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)?.toIntOrNull() ?: 0
                    val height = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)?.toIntOrNull() ?: 0
                    // Duration is read in milliseconds and truncated to whole seconds, so 2500 ms
                    // is stored as 2.
                    val millis = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLongOrNull() ?: 0L
                    FileItem(target.absolutePath, target.length(), width, height, millis / 1000)
                } finally {
                    retriever.release()
                }
            } else {
                // Decodes only the header, so no pixel memory is used; for files that are not
                // images, width and height come back as -1.
                val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
                BitmapFactory.decodeFile(target.absolutePath, bounds)
                FileItem(target.absolutePath, target.length(), bounds.outWidth, bounds.outHeight, 0L)
            }
        } catch (e: Exception) {
            null
        }
    }
}
