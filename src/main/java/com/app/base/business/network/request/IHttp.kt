/*
 * Turns a suspending request lambda into callbacks: the lambda runs inside withContext(IO) while
 * the surrounding coroutine, and so every callback, stays on the main dispatcher; success or fail
 * runs, then complete.
 */
package com.app.base.business.network.request

import android.text.TextUtils
import com.app.base.business.network.HttpRequest
import com.app.base.business.network.HttpResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Runs one service call off the main thread and reports on the main thread: success with the
 * data for codes 0 and 1, fail with the code and message otherwise or on an exception (mapped as
 * HttpRequest does), then complete.
 */
object IHttp {
    fun <T> executeRequest(
        request: suspend CoroutineScope.() -> HttpResponse<T>,
        success: (T?) -> Unit = {},
        fail: (Int, String) -> Unit = { _, _ -> },
        complete: () -> Unit = {}
    ) {
        GlobalScope.launch(Dispatchers.Main) {
            try {
                val response = withContext(Dispatchers.IO) { request() }
                if (response.code != 0 && response.code != 1) {
                    // TextUtils.isEmpty is true for null as well as an empty string, so msg is
                    // used whenever message is missing; code 500 with message "" and msg "x"
                    // reports (500, "x").
                    fail(response.code, if (TextUtils.isEmpty(response.message)) response.msg else response.message)
                } else {
                    success(response.data)
                }
            } catch (e: Throwable) {
                // The try also covers success, so an exception thrown by that callback is reported
                // through fail as well.
                HttpRequest.onException(e, true, fail)
            }
            // Outside the try, so complete follows both the success and the failure path, unless
            // fail itself throws.
            complete()
        }
    }
}
