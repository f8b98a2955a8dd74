/*
 * Declares the Retrofit endpoints for sign_message, login_new, check_token, feedback,
 * dao/get_sts_role, official, the url_white calls and geo_country. Each is a suspend function that
 * returns HttpResponse. POST inputs arrive as caller-built RequestBody objects, and GET inputs
 * arrive as query parameters.
 */
package com.app.base.business.network.service

import com.app.base.business.network.HttpResponse
import com.app.base.business.network.entity.AppInitReg
import com.app.base.business.network.entity.OssObject
import com.app.base.business.network.entity.SysConfigEntity
import com.app.base.business.network.entity.WhiteUrlObj

import java.util.List

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface DefaultService {

    @POST("sign_message")
    suspend fun getSignMessage(@Body requestBody: RequestBody): HttpResponse<String?>

    @POST("login_new")
    suspend fun login(@Body requestBody: RequestBody): HttpResponse<AppInitReg?>

    @POST("check_token")
    suspend fun tokenVerify(@Body requestBody: RequestBody): HttpResponse<Boolean>

    @POST("feedback")
    suspend fun feedBack(@Body requestBody: RequestBody): HttpResponse<Any>

    @POST("dao/get_sts_role")
    suspend fun getOss(@Body requestBody: RequestBody): HttpResponse<OssObject?>

    @GET("official")
    suspend fun sysConfig(): HttpResponse<SysConfigEntity?>

    @POST("add_url_white")
    suspend fun addWhiteURL(@Body requestBody: RequestBody): HttpResponse<List<Any>>

    /**
     * The time string is sent as given, so "123" requests url_white?time=123.
     */
    @GET("url_white")
    suspend fun getWhiteURL(@Query("time") time: String): HttpResponse<WhiteUrlObj?>

    /**
     * Both coordinates are sent in their plain string form on a GET with no body. For example,
     * latitude 31.5 and longitude 121.25 request geo_country?latitude=31.5&longitude=121.25.
     */
    @GET("geo_country")
    suspend fun upLoadLocation(@Query("latitude") latitude: Double,@Query("longitude") longitude: Double): HttpResponse<Any>
}
