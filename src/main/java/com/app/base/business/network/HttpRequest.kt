/*
 * Runs network calls in coroutines and reports their outcome through callbacks. Each request
 * overload fills in defaults and passes on to the seven-parameter request. That one checks
 * connectivity, runs the block on the IO dispatcher inside a flow, and sorts the HttpResponse by
 * its code into onSuccess or onFail. Thrown exceptions are mapped by onException to codes and
 * messages through onRequestFail, which logs them and calls onFail. launch is a looser path that
 * passes on the raw result without reading any code.
 */
package com.app.base.business.network

import android.text.TextUtils
import com.app.common.utils.NetworkUtils
import com.app.common.utils.ToastUtil
import com.jeremyliao.liveeventbus.LiveEventBus
import event.ErrorCodeEvent
import java.net.UnknownHostException
import java.util.HashMap
import javax.net.ssl.SSLHandshakeException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import log.AppLog
import retrofit2.HttpException

abstract class HttpRequest {

    companion object {
        private const val tag = "http_log_HttpRequestt"

        /**
         * Picks a code by exception type and passes it to onRequestFail. An HttpException with
         * status 404 gives 404, an UnknownHostException gives -99, and anything unlisted gives
         * -10. onFail has already run by the time the optional toast shows.
         */
        fun onException(e: Throwable, showToast: Boolean, onFail: (Int, String) -> Unit = { _, _ -> }) {
            val error = when (e) {
                is HttpException -> onRequestFail(e.code(), onFail)
                is UnknownHostException -> onRequestFail(-99, onFail)
                is org.json.JSONException -> onRequestFail(-98, onFail)
                is com.alibaba.fastjson.JSONException -> onRequestFail(-98, onFail)
                is java.net.ConnectException -> onRequestFail(-97, onFail)
                is java.util.concurrent.TimeoutException -> onRequestFail(-96, onFail)
                is SSLHandshakeException -> onRequestFail(-95, onFail)
                else -> onRequestFail(-10, onFail)
            }
            if (showToast) ToastUtil.showMessage(error)
        }

        /**
         * Looks up the message for the code and passes both to onFail before logging. It returns
         * the message so that callers can toast it.
         */
        private fun onRequestFail(errorCode: Int, onFail: (Int, String) -> Unit = { _, _ -> }): String {
            val errMsg = RequestFail.message(errorCode)
            onFail(errorCode, errMsg)
            AppLog.e(tag, "错误码：$errorCode，错误信息：$errMsg")
            return errMsg
        }

        /**
         * Runs requestBlock on the IO dispatcher and hands whatever it returns to success: the
         * caller judges the response itself. Exceptions go to error with the codes of onException,
         * without a toast; complete runs last on every path.
         */
        fun <T> launch(
            requestBlock: suspend CoroutineScope.() -> T,
            success: (T) -> Unit,
            complete: () -> Unit = {},
            error: (Int, String) -> Unit = { _, _ -> }
        ) {
            // The work is launched on GlobalScope, so it is not cancelled with any caller's
            // lifecycle. Only Exception is caught. success, error and complete run on the default
            // dispatcher, not the main thread.
            GlobalScope.launch {
                try {
                    success(withContext(Dispatchers.IO) { requestBlock() })
                } catch (e: Exception) {
                    onException(e, false, error)
                } finally {
                    complete()
                }
            }
        }

        /**
         * Shorthand that uses GlobalScope and shows a toast on failure.
         */
        fun <T> request(
            block: suspend CoroutineScope.() -> HttpResponse<T>,
            onSuccess: (T & Any) -> Unit,
            onFail: (Int, String) -> Unit = { _, _ -> },
            onFinish: () -> Unit = {}
        ): Unit = request(block, onSuccess, onFail, onFinish, true)

        fun <T> request(
            block: suspend CoroutineScope.() -> HttpResponse<T>,
            onSuccess: (T & Any) -> Unit,
            onFail: (Int, String) -> Unit = { _, _ -> },
            onFinish: () -> Unit = {},
            showToast: Boolean
        ): Unit = request(GlobalScope, block, onSuccess, onFail, onFinish, showToast)

        /**
         * A null scope falls back to GlobalScope here, and again in the full overload.
         */
        fun <T> request(
            lifecycle: CoroutineScope?,
            block: suspend CoroutineScope.() -> HttpResponse<T>,
            onSuccess: (T & Any) -> Unit,
            onFail: (Int, String) -> Unit = { _, _ -> },
            onFinish: () -> Unit = {}
        ): Unit = request(lifecycle ?: GlobalScope, block, onSuccess, onFail, onFinish, true)

        /**
         * Passes a no-op onRequest, so the commonParam of the response is dropped.
         */
        fun <T> request(
            lifecycle: CoroutineScope?,
            block: suspend CoroutineScope.() -> HttpResponse<T>,
            onSuccess: (T & Any) -> Unit,
            onFail: (Int, String) -> Unit = { _, _ -> },
            onFinish: () -> Unit = {},
            showToast: Boolean
        ): Unit = request(lifecycle, block, onSuccess, {}, onFail, onFinish, showToast)

        /**
         * The full form, where the other request overloads end up.
         */
        fun <T> request(
            lifecycle: CoroutineScope?,
            block: suspend CoroutineScope.() -> HttpResponse<T>,
            onSuccess: (T & Any) -> Unit,
            onRequest: (commonParam: HashMap<String, String>?) -> Unit,
            onFail: (Int, String) -> Unit = { _, _ -> },
            onFinish: () -> Unit = {},
            showToast: Boolean
        ) {
            // With no connection, the call fails at once with code -100 on the caller's thread. No
            // coroutine is started, but onFinish still runs.
            if (!NetworkUtils.isConnect()) {
                val msg = onRequestFail(-100, onFail)
                AppLog.e(tag, "错误码：-100，错误信息：$msg")
                if (showToast) ToastUtil.showMessage(msg)
                onFinish()
                return
            }
            AppLog.i(tag, "request ---------------------------------------------> start")
            (lifecycle ?: GlobalScope).launch {
                // Because of flowOn, only the block runs on IO. catch and collect run in the
                // launching scope's context.
                flow {
                    AppLog.i(tag, "request ---------------------------------------------> emit(请求)")
                    emit(block())
                }.flowOn(Dispatchers.IO)
                    .catch {
                        AppLog.e(tag, "request -------------------> catch（异常） -->$it")
                        onException(it, showToast, onFail)
                        onFinish()
                    }
                    .collect { response: HttpResponse<T> ->
                        AppLog.i(tag, "request ---------------------------------------------> collect（结果）")
                        AppLog.i(tag, "HttpResponse：\n $response")
                        // Only codes 0 and 1 count as success. Any other code posts a
                        // ErrorCodeEvent and goes to onFail, even though the HTTP call itself
                        // succeeded.
                        if (response.code != 0 && response.code != 1) {
                            // The event is posted on a channel keyed by the simple class name.
                            // Observers of ErrorCodeEvent therefore hear each non-success code
                            // before onFail runs.
                            LiveEventBus.get(ErrorCodeEvent::class.simpleName.toString(), ErrorCodeEvent::class.java)
                                .post(ErrorCodeEvent(response.code))
                            // Prefers message and falls back to msg when message is null or empty.
                            val msg = if (TextUtils.isEmpty(response.message)) {
                                response.msg
                            } else {
                                response.message
                            }
                            AppLog.e(tag, "错误码：${response.code}，错误信息：$msg")
                            onFail.invoke(response.code, msg)
                            // onFail is still called for codes -2023, -2018 and -2007; only the
                            // toast is skipped for them.
                            if (showToast && response.code != -2023 && response.code != -2018 && response.code != -2007) ToastUtil.showMessage(msg)
                        } else {
                            try {
                                // onRequest receives commonParam before onSuccess sees the data.
                                onRequest(response.commonParam)
                                // The cast lets data that is null at runtime reach onSuccess
                                // despite its non-null parameter type.
                                @Suppress("UNCHECKED_CAST")
                                (onSuccess as (Any?) -> Unit)(response.data)
                            } catch (e: Exception) {
                                AppLog.e(tag, "request -------------------> catch（异常） -->$response")
                                AppLog.e(tag, e.toString())
                                // A NullPointerException from onRequest or onSuccess makes
                                // onSuccess run a second time, with null. If that throws too, or
                                // if the first exception was of any other type, it is reported
                                // through onException, which also calls onFail.
                                if (e is NullPointerException) {
                                    try {
                                        @Suppress("UNCHECKED_CAST")
                                        (onSuccess as (Any?) -> Unit)(null)
                                    } catch (e: Exception) {
                                        onException(e, showToast, onFail)
                                    }
                                } else {
                                    onException(e, showToast, onFail)
                                }
                            }
                        }
                        // Runs once the response is handled, whichever branch was taken.
                        onFinish()
                    }
            }
        }
    }
}
