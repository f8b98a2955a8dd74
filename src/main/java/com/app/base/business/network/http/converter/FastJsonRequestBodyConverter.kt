/*
 * Serialises any outgoing value with fastjson and wraps the text as a UTF-8 JSON request body.
 */
package com.app.base.business.network.http.converter

import com.alibaba.fastjson.JSON

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import retrofit2.Converter

internal class FastJsonRequestBodyConverter<T> : Converter<T, RequestBody> {
    override fun convert(value: T): RequestBody {
        // The media type is fixed whatever T is.
        return JSON.toJSONString(value)
            .toRequestBody("application/json; charset=UTF-8".toMediaType())
    }
}
