/*
 * Uploads a local file with an HTTP PUT to object storage, using temporary credentials from
 * HttpAppRequest.getOss. The credentials are cached in the shared instance: init fetches them
 * ahead of time, upload reuses them or fetches them on demand, and a failed PUT drops them. Every
 * result reaches the caller on the main thread, and onFinish always runs after onSuccess or
 * onFail.
 */
package upload

import android.os.Handler
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.app.base.business.network.entity.OssObject
import com.app.base.business.network.request.HttpAppRequest
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.Response
import java.io.File
import java.io.IOException

/**
 * Uploads local media to the object storage the backend hands out (`dao/get_sts_role`): the file
 * is PUT to `point/bucket/route<user>/<name>` with the temporary credentials, and its public
 * address is `ossUrl/route<user>/<name>`.
 */
class MediaUploader private constructor() {

    /**
     * Null until a fetch succeeds, and reset to null after a failed upload.
     */
    private var oss: OssObject? = null
    /**
     * Kept from init and sent with every PUT; it stays empty if init was never called.
     */
    private var token: String = ""
    /**
     * One client for all uploads, so connections and threads are reused.
     */
    private val client = OkHttpClient()
    private val mainHandler = Handler(Looper.getMainLooper())

    /** Fetches the storage credentials for the signed-in user ahead of the first upload. */
    fun init(activity: FragmentActivity, userId: String, token: String) {
        this.token = token
        HttpAppRequest.getOss(activity.lifecycleScope, STS_TYPE, onSuccess = { oss = it }, isShowLoading = false)
    }

    /**
     * Uploads the file at [path]; [onSuccess] gets the local path and the public URL, [onFail]
     * a message, and [onFinish] runs after either.
     */
    fun upload(
        activity: FragmentActivity,
        userId: String,
        path: String,
        onSuccess: (String, String) -> Unit,
        onFail: (String) -> Unit,
        onFinish: () -> Unit = {}
    ) {
        // Read once into a local, so a reset by a finishing upload cannot change the credentials
        // mid-call.
        val credentials = oss
        if (credentials != null) {
            put(credentials, userId, path, onSuccess, onFail, onFinish)
            return
        }
        // Only reached when nothing is cached, for example before init's fetch completes or after
        // a failed upload.
        HttpAppRequest.getOss(activity.lifecycleScope, STS_TYPE,
            onSuccess = {
                if (it == null) {
                    // A successful response without credentials is reported as a failure, so
                    // onFinish still runs exactly once.
                    onFail("no storage credentials")
                    onFinish()
                } else {
                    oss = it
                    put(it, userId, path, onSuccess, onFail, onFinish)
                }
            },
            onFail = { _, msg ->
                onFail(msg)
                onFinish()
            },
            isShowLoading = false
        )
    }

    private fun put(
        oss: OssObject,
        userId: String,
        path: String,
        onSuccess: (String, String) -> Unit,
        onFail: (String) -> Unit,
        onFinish: () -> Unit
    ) {
        val file = File(path)
        // A missing file or a directory fails right away, with no request sent.
        if (!file.isFile) {
            onFail("file not found: $path")
            onFinish()
            return
        }
        // The timestamp prefix keeps repeated uploads of the same name apart, e.g. route "m/",
        // user "7", time 123, file "a.png" gives "m/7/123_a.png".
        val key = "${oss.route}$userId/${System.currentTimeMillis()}_${file.name}"
        val request = Request.Builder()
            .url("${oss.point.trimEnd('/')}/${oss.bucket}/$key")
            .header("x-oss-access-key-id", oss.accessKeyId)
            .header("x-oss-security-token", oss.securityToken)
            .header("token", token)
            .put(file.asRequestBody(mimeType(file.name).toMediaTypeOrNull()))
            .build()
        // The call is queued on OkHttp's threads, and its callbacks arrive off the main thread.
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                // Posted to the main thread, so callers can touch views.
                mainHandler.post {
                    onFail(e.message ?: "upload failed")
                    onFinish()
                }
            }

            override fun onResponse(call: Call, response: Response) {
                val ok = response.isSuccessful
                val code = response.code
                // Only the status is needed, so the response is closed at once to release its
                // connection.
                response.close()
                mainHandler.post {
                    // The cached credentials are cleared only when they are the ones this upload
                    // used, so a newer set fetched meanwhile survives.
                    if (!ok && this@MediaUploader.oss === oss) this@MediaUploader.oss = null
                    if (ok) onSuccess(path, "${oss.ossUrl.trimEnd('/')}/$key") else onFail("upload failed: $code")
                    onFinish()
                }
            }
        })
    }

    /**
     * The type comes from the extension alone, case ignored; an unknown or missing extension is
     * sent as image/jpeg.
     */
    private fun mimeType(name: String): String = when (name.substringAfterLast('.', "").lowercase()) {
        "png" -> "image/png"
        "gif" -> "image/gif"
        "webp" -> "image/webp"
        "mp4" -> "video/mp4"
        else -> "image/jpeg"
    }

    companion object {
        /** Credentials for media uploads. */
        private const val STS_TYPE = 1

        /**
         * Eagerly created singleton, so cached credentials and the client are shared by all
         * callers.
         */
        private val instance = MediaUploader()

        @JvmStatic
        fun getInstance(): MediaUploader = instance
    }
}
