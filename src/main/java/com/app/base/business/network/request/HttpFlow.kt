/*
 * Bridges a cold Flow to plain callbacks for callers that are not coroutines: one coroutine on the
 * main dispatcher collects it, upstream work is moved to IO, and any error ends the collection
 * through onFailure.
 */
package com.app.base.business.network.request

import com.app.base.business.network.HttpRequest
import com.app.base.business.network.RequestFail
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

/**
 * Collects a request flow: the request runs on the IO dispatcher, each value goes to onSuccess on
 * the main thread; an ApiException goes to onFailure with its code, any other error is mapped as
 * HttpRequest does.
 */
fun <T> onHttpFlow(
    flow: Flow<T>,
    onSuccess: (T?) -> Unit = {},
    onFailure: (Int, String) -> Unit = { _, _ -> }
) {
    GlobalScope.launch(Dispatchers.Main) {
        // flowOn moves only the operators above it to IO, so catch and collect below still run on
        // Main and both callbacks may touch views; catch sees only upstream errors, not one thrown
        // by onSuccess.
        flow.flowOn(Dispatchers.IO)
            .catch { e ->
                if (e is ApiException) {
                    onFailure(e.code, RequestFail.message(e.code))
                } else {
                    HttpRequest.onException(e, true, onFailure)
                }
            }
            .collect { onSuccess(it) }
    }
}
