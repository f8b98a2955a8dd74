package com.ixdarex.walletconnect

import java.util.Date

const val JSONRPC_VERSION = "2.0"
const val WS_CLOSE_NORMAL = 1000

/**
 * Ids are millisecond timestamps, so two calls in the same millisecond return the same id.
 */
internal fun generateId(): Long {
    return Date().time
}
