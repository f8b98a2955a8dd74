/*
 * Reads a whole response body as text and parses it with fastjson into the Type captured at
 * construction.
 */
package com.app.base.business.network.http.converter

import com.alibaba.fastjson.JSON

import java.io.IOException
import java.lang.reflect.Type

import okhttp3.ResponseBody

import retrofit2.Converter

internal class FastJsonResponseBodyConverter<T>(private val type: Type) : Converter<ResponseBody, T> {
    @Throws(IOException::class)
    override fun convert(value: ResponseBody): T? {
        // use closes the body even if parsing throws.
        value.use {
            return JSON.parseObject(it.string(), type)
        }
    }
}
