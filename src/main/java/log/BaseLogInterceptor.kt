/*
 * Subclasses call logRequest before proceeding and pass the response through logResponse, which
 * returns the same response.
 */
package log

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okio.Buffer

/**
 * Base of the OkHttp interceptors that write each request and its response to AppLog under
 * tag(); the response body is peeked, so the caller still reads it in full.
 */
abstract class BaseLogInterceptor : Interceptor {

    abstract fun tag(): String

    fun logRequest(request: Request) {
        // A request without a body logs only the method and URL line.
        val body = request.body?.let {
            val buffer = Buffer()
            it.writeTo(buffer)
            buffer.readUtf8()
        }
        AppLog.i(tag(), "--> ${request.method} ${request.url}" + (body?.let { "\n$it" } ?: ""))
    }

    fun logResponse(response: Response, durationMs: Long): Response {
        // peekBody reads at most MAX_BODY (1 MiB), so a larger body is logged cut short.
        val body = response.peekBody(MAX_BODY).string()
        AppLog.i(tag(), "<-- ${response.code} ${response.request.url} (${durationMs}ms)\n$body")
        return response
    }

    companion object {
        private const val MAX_BODY = 1024L * 1024L
    }
}
