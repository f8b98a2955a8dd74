package com.app.base.business.network.request

/**
 * Client-side result codes of the flow requests.
 */
object ResultCode {
    /** The response carried no data. */
    const val HTTP_EMPTY_RESULT = -101
}
