/*
 * Checks for an app update and downloads the APK. checkUpdate keeps the backend's VersionEntity,
 * and hasNewVersion compares its version_code with the installed one to decide whether the dialog
 * opens. The entity stays readable until stop(). Each download is written to a file named from the
 * URL's hash, first as a .tmp file and renamed only when complete, so isDownloaded finds only
 * finished files.
 */
package manager

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import appcontext.AppContextHolder
import com.app.base.business.network.entity.mine.VersionEntity
import com.app.base.business.network.request.HttpDataRequest
import com.app.business.base.module.dialog.UpdateDialogFragment
import com.app.common.bt.dialog.BaseDialogFragment
import java.io.File
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import util.AppInfo

/**
 * App update: asks the backend for the latest version, shows the update dialog when it is newer
 * than the installed one, and downloads the APK (kept per URL, so a finished download is found
 * again).
 */
class UpdateManager private constructor() {
    private val handler = Handler(Looper.getMainLooper())
    private var versionEntity: VersionEntity? = null

    /**
     * onDone runs once the check has finished, whatever its result; onLatest runs when the
     * installed version is already the newest.
     */
    fun checkUpdate(activity: FragmentActivity, showToast: Boolean, onDone: () -> Unit, onLatest: () -> Unit) {
        HttpDataRequest.update(activity.lifecycleScope, { version ->
            versionEntity = version
            if (hasNewVersion()) {
                // No dialog on a finishing or destroyed activity; the version is still stored.
                if (!activity.isFinishing && !activity.isDestroyed) {
                    BaseDialogFragment.showDialog(activity, UpdateDialogFragment::class.java)
                }
            } else {
                onLatest()
            }
        }, onFinish = onDone, isForce = showToast)
    }

    fun getVersionEntity(): VersionEntity? = versionEntity

    fun hasNewVersion(): Boolean {
        val version = versionEntity ?: return false
        // Example: a backend version_code of 120 against an installed 118 gives true; an equal or
        // lower code, or no check yet, gives false.
        return version.version_code > AppInfo.getVersionCode(AppContextHolder.app)
    }

    /**
     * The newest version name known from the last check, else the installed version name.
     */
    fun getLatestVersion(context: Context): String {
        val version = versionEntity
        // An empty version_name in the response also falls back to the installed name.
        return if (version != null && version.version_name.isNotEmpty()) version.version_name else AppInfo.getVersionName(context)
    }

    /**
     * Forgets the result of the last check.
     */
    fun stop() {
        versionEntity = null
    }

    private fun fileOf(type: DownloadType, url: String): File {
        // The external app files dir is used when it is available, otherwise the internal one; for
        // APK the folder is apk under it.
        val dir = File(AppContextHolder.app.getExternalFilesDir(null) ?: AppContextHolder.app.filesDir, type.dir)
        // The same URL always maps to the same file. For example, hash 255 gives ff.apk and hash
        // -1 gives ffffffff.apk.
        return File(dir, Integer.toHexString(url.hashCode()) + type.suffix)
    }

    /**
     * True when url was downloaded completely before; its path is then handed to onPath.
     */
    fun isDownloaded(type: DownloadType, url: String, onPath: (String) -> Unit): Boolean {
        val file = fileOf(type, url)
        // A zero-length file does not count as downloaded.
        if (file.isFile && file.length() > 0) {
            onPath(file.absolutePath)
            return true
        }
        return false
    }

    /**
     * Deletes every downloaded file of type.
     */
    fun clear(type: DownloadType) {
        val dir = File(AppContextHolder.app.getExternalFilesDir(null) ?: AppContextHolder.app.filesDir, type.dir)
        // listFiles is null when the folder does not exist, so clearing before any download does
        // nothing; only direct files are removed.
        dir.listFiles()?.forEach { it.delete() }
    }

    /**
     * Downloads apkUrl on an IO thread while lifecycleOwner lives; progress, result and end are
     * reported on the main thread. isAutoInstall is handed back through onSuccess: the caller
     * starts the install.
     */
    fun download(
        lifecycleOwner: LifecycleOwner,
        isAutoInstall: Boolean,
        type: DownloadType,
        apkUrl: String,
        onDownStart: (() -> Unit)?,
        onSuccess: (String) -> Unit,
        onFail: (String) -> Unit,
        onLoading: (Long, Long, Float) -> Unit,
        onEnd: () -> Unit
    ) {
        val target = fileOf(type, apkUrl)
        // The coroutine is tied to lifecycleOwner; once the owner is destroyed, the callbacks
        // after the IO block do not run.
        lifecycleOwner.lifecycleScope.launch {
            onDownStart?.invoke()
            // The block returns the error text, or null on success, which hands the outcome back
            // to the main thread.
            val error = withContext(Dispatchers.IO) {
                try {
                    target.parentFile?.mkdirs()
                    val temp = File(target.parentFile, target.name + ".tmp")
                    // A fresh OkHttpClient with no interceptors; execute() blocks, which is why
                    // this runs on Dispatchers.IO.
                    val response = OkHttpClient().newCall(Request.Builder().url(apkUrl).build()).execute()
                    response.use {
                        val body = it.body
                        // A non-2xx answer or a missing body ends with a message such as "HTTP
                        // 404".
                        if (!it.isSuccessful || body == null) return@withContext "HTTP ${it.code}"
                        // contentLength is -1 when unknown, and then no progress is reported.
                        val total = body.contentLength()
                        var current = 0L
                        body.byteStream().use { input ->
                            temp.outputStream().use { output ->
                                val buffer = ByteArray(8192)
                                while (true) {
                                    val read = input.read(buffer)
                                    if (read < 0) break
                                    output.write(buffer, 0, read)
                                    current += read
                                    // Copied so each posted callback keeps its own count. Example:
                                    // total 1000 after 250 bytes gives onLoading(1000, 250, 0.25).
                                    val done = current
                                    if (total > 0) handler.post { onLoading(total, done, done.toFloat() / total) }
                                }
                            }
                        }
                    }
                    // renameTo reports failure by returning false rather than throwing, so it
                    // becomes an error here.
                    if (!temp.renameTo(target)) return@withContext "rename failed"
                    null
                } catch (e: IOException) {
                    // Only IOExceptions are caught; their message becomes onFail's argument.
                    e.message ?: e.toString()
                }
            }
            // onEnd runs after either outcome.
            if (error == null) onSuccess(target.absolutePath) else onFail(error)
            onEnd()
        }
    }

    companion object {
        private val instance: UpdateManager by lazy { UpdateManager() }

        @JvmStatic
        fun get(): UpdateManager = instance
    }
}
