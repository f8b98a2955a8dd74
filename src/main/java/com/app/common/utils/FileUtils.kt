/*
 * Saves bitmaps and video files into the shared DCIM/<package name> gallery folder, and supplies
 * app-specific external storage paths, recursive deletion, folder sizing, size formatting and
 * FileProvider URIs. The public save methods branch on SDK level. Below Q they write straight into
 * the public DCIM directory and ask MediaScannerConnection to index the file. From Q they insert a
 * MediaStore row, stream the data into its URI, then update the row with IS_PENDING 0. The path
 * helpers all read the application from AppContextHolder.
 */
package com.app.common.utils

import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils
import androidx.annotation.RequiresApi
import androidx.core.content.FileProvider
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.math.BigDecimal
import java.nio.file.Files
import appcontext.AppContextHolder

class FileUtils {
    companion object {

        /****************************************************************** **
        *******************************私有方法*****************************
        * **********************************************************************/

        private fun copyFileAfterQ(
            context: Context,
            resolver: ContentResolver,
            file: File,
            uri: Uri
        ) {
            // Below Q, or when the app targets an SDK below Q, this returns without copying, so
            // the source file stays where it is; saveVideoToAlbumAfterQ still goes on to update
            // the row and broadcast.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q || context.applicationInfo.targetSdkVersion < Build.VERSION_CODES.Q) {
                return
            }
            val outputStream = resolver.openOutputStream(uri)
            // java.nio.file.Files needs API 26, which the Q check above ensures; a null stream
            // from openOutputStream makes this throw, and the exception reaches the caller's
            // catch.
            Files.copy(file.toPath(), outputStream)
            outputStream!!.close()
            // The source is deleted only after the copy and the close both succeed, so any failure
            // leaves it in place.
            file.delete()
        }

        /**
         * RELATIVE_PATH is only added from Q, since the column exists from then; SIZE is the
         * file's length at this moment (0 for a missing file), and the three date columns share
         * one timestamp.
         */
        private fun getVideoContentValues(
            context: Context,
            paramFile: File,
            timestamp: Long
        ): ContentValues {
            val values = ContentValues()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                values.put(
                    MediaStore.MediaColumns.RELATIVE_PATH,
                    Environment.DIRECTORY_DCIM + File.separator + context.packageName
                )
            }
            values.put(MediaStore.MediaColumns.TITLE, paramFile.name)
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, paramFile.name)
            values.put(MediaStore.MediaColumns.MIME_TYPE, "video/mp4")
            values.put(MediaStore.MediaColumns.DATE_TAKEN, timestamp)
            values.put(MediaStore.MediaColumns.DATE_MODIFIED, timestamp)
            values.put(MediaStore.MediaColumns.DATE_ADDED, timestamp)
            values.put(MediaStore.MediaColumns.SIZE, paramFile.length())
            return values
        }

        /**
         * True for null, empty or all-whitespace text: "  " gives true, while " a" returns false
         * at index 1.
         */
        private fun isSpace(s: String?): Boolean {
            if (s == null) return true
            for (i in s.indices) {
                if (!Character.isWhitespace(s[i])) {
                    return false
                }
            }
            return true
        }

        /**
         * Writes a JPEG at quality 50 into a new MediaStore image row under DCIM/<package name>;
         * the bitmap is not recycled here.
         */
        @RequiresApi(Build.VERSION_CODES.Q)
        private fun saveBitmapToAlbumAfterQ(
            context: Context,
            bitmap: Bitmap
        ): Boolean {
            // The internal collection is used when shared storage is not mounted.
            val external = Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED
            val uri =
                if (external) MediaStore.Images.Media.EXTERNAL_CONTENT_URI else MediaStore.Images.Media.INTERNAL_CONTENT_URI
            val values = getImageContentValues(context)
            val insertUri = context.contentResolver.insert(uri, values)
            var outputStream: OutputStream? = null
            var isSuccess = false
            if (insertUri != null) {
                try {
                    outputStream = context.contentResolver.openOutputStream(insertUri)
                    // isSuccess depends on whether an exception occurs, not on the value compress
                    // returns.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 50, outputStream!!)
                    // The same ContentValues is cleared and reused, so the update changes only
                    // IS_PENDING and leaves the columns set at insert.
                    values?.clear()
                    values?.put(MediaStore.MediaColumns.IS_PENDING, 0)
                    context.contentResolver.update(insertUri, values, null, null)
                    isSuccess = true
                } catch (e: Exception) {
                    context.contentResolver.delete(insertUri, null, null)
                    e.printStackTrace()
                } finally {
                    try {
                        outputStream?.close()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
            }
            return isSuccess
        }

        private fun saveBitmapToAlbumBeforeQ(
            context: Context,
            bitmap: Bitmap
        ): Boolean {

            // 首先保存图片
            val storePath = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DCIM
            )
            // The name is the current milliseconds with .png under DCIM/<package name>, so calls
            // made in different milliseconds get different files.
            val appDir = File(storePath, context.packageName + File.separator + System.currentTimeMillis() + ".png")

            var resultSuccess = false
            var os: BufferedOutputStream? = null
            try {
                // A failed mkdirs is silent; createNewFile then throws an IOException, which is
                // caught below and leaves the result false.
                if (!appDir.exists()) {
                    appDir.parentFile?.mkdirs()
                    appDir.createNewFile()
                }

                //通过IO流的方式来压缩保存图片
                os = BufferedOutputStream(FileOutputStream(appDir))
                resultSuccess = bitmap.compress(Bitmap.CompressFormat.JPEG, 50, os)

                //recycle Bitmap
                if (!bitmap.isRecycled)
                    // The caller's bitmap is recycled whenever the write finishes without
                    // throwing, even if compress returned false, so it cannot be drawn afterwards.
                    bitmap.recycle()
            } catch (e: IOException) {
                e.printStackTrace()
            } finally {
                try {
                    os?.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }

            // 其次把文件插入到系统图库
            MediaScannerConnection.scanFile(
                context, arrayOf(appDir.absolutePath), arrayOf("image/*")
            ) { path, uri -> "saveImgToAlbum: $path $uri" }

            // The scan above is requested whether or not the write succeeded and does not affect
            // this result.
            return resultSuccess
        }

        @RequiresApi(Build.VERSION_CODES.Q)
        private fun saveVideoToAlbumAfterQ(
            context: Context,
            videoFile: String
        ): Boolean {
            return try {
                val resolver = context.contentResolver
                val file = File(videoFile)
                val values = getVideoContentValues(
                    context,
                    file,
                    System.currentTimeMillis()
                )
                // Always uses the external video collection, unlike the image save, which checks
                // mount state.
                val insertUri = resolver.insert(
                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values
                )
                // A null insert result makes !! throw, which the catch turns into false.
                copyFileAfterQ(context, resolver, file, insertUri!!)
                values.clear()
                values.put(MediaStore.MediaColumns.IS_PENDING, 0)
                // Only IS_PENDING 0 is written; the video row was not inserted with a pending
                // flag.
                context.contentResolver.update(insertUri, values, null, null)
                context.sendBroadcast(
                    Intent(
                        Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                        insertUri
                    )
                )
                true
            } catch (ex: Exception) {
                ex.printStackTrace()
                false
            }
        }

        private fun saveVideoToAlbumBeforeQ(
            context: Context,
            videoFile: String
        ): Boolean {
            var fileInputStream: FileInputStream? = null
            var fileOutputStream: BufferedOutputStream? = null
            val storePath = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DCIM
            )
            val source = File(videoFile)

            // The destination keeps the source name, so an existing file with that name is
            // overwritten; the DCIM/<packageName> folder is created when missing.
            val dest = File(
                storePath,
                "${context.packageName}${File.separator}${source.name}"
            )
            try {
                // The source is opened first, so a missing file throws before the destination
                // folder or file is created.
                fileInputStream = FileInputStream(source)
                dest.parentFile?.mkdirs()
                fileOutputStream = BufferedOutputStream(FileOutputStream(dest))
                val bytes = ByteArray(1024)
                var read: Int
                // Copies in 1024-byte chunks until read returns -1 at end of stream.
                while (fileInputStream.read(bytes).also { read = it } > 0) {
                    fileOutputStream.write(bytes, 0, read)
                }
                MediaScannerConnection.scanFile(
                    context, arrayOf(dest.absolutePath),
                    arrayOf("video/*")
                ) { path, uri -> }
                // Returning here still runs finally, which closes both streams and flushes the
                // buffered output.
                return true
            } catch (ex: Exception) {
                ex.printStackTrace()
            } finally {
                try {
                    fileInputStream?.close()
                    fileOutputStream?.close()
                } catch (ex: IOException) {
                    ex.printStackTrace()
                }
            }
            return false
        }

        /****************************************************************** **
        *******************************公共方法*****************************
        * **********************************************************************/

        fun deleteFolderFile(path: String?, isDeleteRootDir: Boolean) {
            // Null or empty paths do nothing. Each child is visited with isDeleteRootDir true, so
            // files at every depth are deleted. Directories themselves never are, since delete is
            // only called on non-directories. With false and a plain file path, nothing is
            // removed.
            if (!TextUtils.isEmpty(path)) {
                try {
                    val file = File(path)
                    if (file.isDirectory) { // 判断是否是文件夹
                        val files = file.listFiles()
                        // If listFiles returns null, the loop throws and the catch below only logs
                        // it.
                        for (f in files) {
                            deleteFolderFile(
                                f.absolutePath,
                                true
                            ) // 递归删除目录中的子目录下
                        }
                    }
                    if (isDeleteRootDir) {
                        if (!file.isDirectory) {
                            file.delete()
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        /**
         * When getExternalFilesDir returns null, the nullable concatenation yields the text "null"
         * plus the separator instead of failing. Otherwise the path ends with a separator, so a
         * file name can be appended. The other path helpers, except fileUploadImagePath, behave
         * the same.
         */
        fun fileDownLoadPath(): String {
            val appInfoRootFile = AppContextHolder.app
                .getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
            return appInfoRootFile?.absolutePath + File.separator
        }

        fun fileMusicPath(): String {
            val appInfoRootFile =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)  //android12后用 DIRECTORY_RECORDINGS
                    AppContextHolder.app.getExternalFilesDir(Environment.DIRECTORY_RECORDINGS)
        else
            AppContextHolder.app.getExternalFilesDir(Environment.DIRECTORY_MUSIC)
            return appInfoRootFile?.absolutePath + File.separator
        }

        fun filePicturesPath(): String {
            val appInfoRootFile = AppContextHolder.app
                .getExternalFilesDir(Environment.DIRECTORY_PICTURES)
            return appInfoRootFile?.absolutePath + File.separator
        }
        fun fileSharedPath(): String {
            val appInfoRootFile = AppContextHolder.app
                .getExternalFilesDir("shared")
            return appInfoRootFile?.absolutePath + File.separator
        }

        /**
         * Unlike the other path helpers, this throws NullPointerException when the directory is
         * unavailable, creates the folder if needed, and returns the path without a trailing
         * separator.
         */
        fun fileUploadImagePath(): String {
            val appInfoRootFile = AppContextHolder.app.getExternalFilesDir("UploadImage")
            if (!appInfoRootFile!!.exists()) {
                appInfoRootFile.mkdirs()
            }
            return appInfoRootFile.absolutePath
        }

        fun fileVideoPath(): String {
            val appInfoRootFile = AppContextHolder.app
                .getExternalFilesDir(Environment.DIRECTORY_MOVIES)
            return appInfoRootFile?.absolutePath + File.separator
        }

        /**
         * The dot must come after the last separator. "/a.b/c" gives "" because the separator at 4
         * follows the dot at 2, "/a/c.tar.gz" gives "gz", and blank input is returned unchanged.
         */
        fun getFileExtension(filePath: String): String? {
            if (isSpace(filePath)) return filePath
            val lastPoi = filePath.lastIndexOf('.')
            val lastSep = filePath.lastIndexOf(File.separator)
            return if (lastPoi == -1 || lastSep >= lastPoi) "" else filePath.substring(lastPoi + 1)
        }

        /**
         * The authority is the application package name plus .FileProvider; getUriForFile throws
         * IllegalArgumentException when the file lies outside that provider's configured paths.
         */
        fun getFileProvider(context: Context, file: File): Uri {
            val contentUri = FileProvider.getUriForFile(
                context,
                context.applicationContext
                    .packageName + ".FileProvider",
                file
            )
            // Read access to the content URI is granted to one fixed external package.
            context.grantUriPermission("com.tencent.mm", contentUri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
            return contentUri
        }
        /**
         * Builds the same URI as getFileProvider, but grants read access to a different fixed
         * package.
         */
        fun getFileProviders(context: Context, file: File): Uri {
            val contentUri = FileProvider.getUriForFile(
                context,
                context.applicationContext
                    .packageName + ".FileProvider",
                file
            )
            context.grantUriPermission("com.tm.security.wallet", contentUri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
            return contentUri
        }


        /**
         * 获取文件夹大小
         */
        fun getFolderSize(file: File): Long {
            // A plain file or unreadable path has null listFiles and yields 0, not its length. An
            // exception stops the walk at this level and returns the sum so far.
            var size: Long = 0
            try {
                val fileList = file.listFiles()
                if (fileList == null  || fileList.isEmpty()){
                    return 0
                }
                for (_file in fileList) {
                    size += if (_file.isDirectory) {
                        getFolderSize(_file)
                    } else {
                        _file.length()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return size
        }

        /**
         * Divides by 1024 per step and stops at the first unit under 1. For example, 1023 gives
         * "1023Byte" and 1536 gives 1.5 KB, shown as "1.50KB". Any negative size stays in the Byte
         * branch.
         */
        fun getFormatSize(size: Long): String {
            val kiloByte = size / 1024.0
            if (kiloByte < 1) {
                return "${size}Byte"
            }
            val megaByte = kiloByte / 1024.0
            if (megaByte < 1) {
                // Building the BigDecimal from the double's text keeps its shortest decimal form,
                // so rounding to two places acts on those digits.
                val result1 = BigDecimal(kiloByte.toString())
                return "${result1.setScale(2, 4).toPlainString()}KB"
            }

            val gigaByte = megaByte / 1024.0
            if (gigaByte < 1) {
                val result2 = BigDecimal(megaByte.toString())
                return "${result2.setScale(2, 4).toPlainString()}MB"
            }

            val teraBytes = gigaByte / 1024.0
            if (teraBytes < 1) {
                val result3 = BigDecimal(gigaByte.toString())
                return "${result3.setScale(2, 4).toPlainString()}GB"
            }

            // Here the double is passed directly, so rounding acts on its exact binary value.
            val result4 = BigDecimal(teraBytes)
            return "${result4.setScale(2, 4).toPlainString()}TB"
        }

        /**
         * Declared nullable, yet the apply block always returns the new object. IS_PENDING 1 keeps
         * the item hidden from other apps until the save clears it, and each date column reads the
         * clock separately.
         */
        @RequiresApi(Build.VERSION_CODES.Q)
        fun getImageContentValues(context: Context): ContentValues? {
            val time = System.currentTimeMillis()
            return ContentValues().apply {
                put(MediaStore.MediaColumns.DISPLAY_NAME, "$time.png")
                // The .png name is kept, though the saved data is JPEG, the type given here.
                put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
                put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM + File.separator + context.packageName)
                put(MediaStore.MediaColumns.IS_PENDING, 1)
                put(MediaStore.MediaColumns.DATE_TAKEN, System.currentTimeMillis())
                put(MediaStore.MediaColumns.DATE_MODIFIED, System.currentTimeMillis())
                put(MediaStore.MediaColumns.DATE_ADDED, System.currentTimeMillis())
            }
        }

        /**
         * Only the prefix is checked, so any text starting with "http" passes, which already
         * covers "https".
         */
        fun isHttp(path: String): Boolean {
            return !TextUtils.isEmpty(path) && (path.startsWith("http") || path.startsWith("https"))
        }

        /**
         * 保存bitmap到相册
         */
        fun saveBitmapToAlbum(context: Context, bitmap: Bitmap?): Boolean {
            // Below Q the bitmap is recycled after saving; from Q it stays usable.
            if (bitmap == null) return false
            return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                saveBitmapToAlbumBeforeQ(context, bitmap)
            } else {
                saveBitmapToAlbumAfterQ(context, bitmap)
            }
        }

        /**
         * 保存视频到相册
         */
        fun saveVideoToAlbum(
            context: Context,
            videoFile: String
        ): Boolean {
            // Below Q the source is copied and kept. From Q, for apps targeting Q or later, it is
            // moved into MediaStore and deleted.
            return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                saveVideoToAlbumBeforeQ(context, videoFile)
            } else {
                saveVideoToAlbumAfterQ(context, videoFile)
            }
        }
    }
}
