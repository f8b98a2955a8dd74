/*
 * Shares through ACTION_SEND choosers. An image is first written to a JPEG file and handed over as
 * a FileProvider content URI, while a link goes as plain text.
 */
package share

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import androidx.core.content.FileProvider
import com.app.common.utils.BitmapUtils
import com.app.common.utils.FileUtils
import java.io.File

/** Hands images and links to the system share sheet. */
object ShareHelper {

    /** Saves [bitmap] as a JPEG in the app's shared folder and returns its path. */
    fun saveBitmap(bitmap: Bitmap): String {
        val dir = File(FileUtils.fileSharedPath())
        if (!dir.exists()) dir.mkdirs()
        // The millisecond timestamp gives each share its own file name, so an earlier file is not
        // overwritten.
        return BitmapUtils.saveBitmapFiles(bitmap, File(dir, "share_${System.currentTimeMillis()}.jpg"))
    }

    fun shareBitmap(activity: Activity, bitmap: Bitmap, title: String) {
        val file = File(saveBitmap(bitmap))
        // The authority must equal the one declared for the app's FileProvider, or getUriForFile
        // throws.
        val uri = FileProvider.getUriForFile(activity, activity.packageName + ".FileProvider", file)
        val intent = Intent(Intent.ACTION_SEND)
            .setType("image/*")
            .putExtra(Intent.EXTRA_STREAM, uri)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // The read-grant flag lets the app picked in the chooser open the content URI.
        activity.startActivity(Intent.createChooser(intent, title))
    }

    fun shareUrl(activity: Activity, url: String) {
        val intent = Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, url)
        // The URL itself serves as the chooser title.
        activity.startActivity(Intent.createChooser(intent, url))
    }
}
