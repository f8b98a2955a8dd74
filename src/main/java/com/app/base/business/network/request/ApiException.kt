package com.app.base.business.network.request

/**
 * A response that arrived but cannot be used; code is a ResultCode or a server code.
 */
class ApiException(val code: Int, message: String? = null) : Exception(message ?: "api error $code")
