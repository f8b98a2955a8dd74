/*
 * Builds JSON request bodies from a given map or JSONObject, or from one shared map filled through
 * builder(), add and addMap. Because that map belongs to the singleton, builder() wipes whatever
 * an earlier chain left, and chains that interleave mix their keys.
 */
package com.app.base.business.network

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

object ParamsUtils {

    /**
     * Body keys keep insertion order; re-adding a key replaces its value but keeps its first
     * position.
     */
    var map: LinkedHashMap<String, Any> = linkedMapOf()

    fun requestBody(): RequestBody {
        return requestBody(map)
    }

    fun requestBody(json: JSONObject): RequestBody {
        return JSON.toJSONString(json).toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
    }

    fun requestBody(map: Map<String, Any>): RequestBody {
        return JSON.toJSON(map).toString().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
    }

    fun builder(): ParamsUtils {
        map.clear()
        return this
    }

    fun add(key: String, value: Any): ParamsUtils {
        map[key] = value
        return this
    }

    fun addMap(m: MutableMap<String, Any>): ParamsUtils {
        map.putAll(m)
        return this
    }

    /**
     * Returns the live shared map, so a later builder() call empties what the caller holds.
     */
    fun map(): LinkedHashMap<String, Any> {
        return map
    }
}
