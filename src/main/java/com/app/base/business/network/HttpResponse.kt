/*
 * Generic response envelope: a nullable payload of type T, two message strings, an optional
 * parameter map and a code defaulting to 0.
 */
package com.app.base.business.network

open class HttpResponse<T> {
    var data: T? = null
    var message: String = ""
    var msg: String = ""
    var commonParam: HashMap<String, String>? = null
    var code: Int = 0
    override fun toString(): String {
        return "HttpResponse(data=$data, message='$message', msg='$msg', commonParam=$commonParam, code=$code)"
    }


}
