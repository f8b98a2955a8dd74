/*
 * Declares the Retrofit endpoints for banners, chains, DApp types and lists, avatars, the
 * lucky_box calls and app version data. Each one is a suspend function that returns its parsed
 * reply wrapped in HttpResponse. GET calls take their inputs as query parameters. Every POST call
 * takes a RequestBody built by the caller, which Retrofit sends unchanged, so the caller sets its
 * content type and encoding. Relative paths resolve against the base URL of the Retrofit instance
 * that creates this interface.
 */
package com.app.base.business.network.service

import com.app.base.business.network.HttpResponse
import com.app.base.business.network.entity.BannerEntity
import com.app.base.business.network.entity.UpdateLog
import com.app.base.business.network.entity.dao.AvatarFace
import com.app.base.business.network.entity.dao.VDBXBalance
import com.app.base.business.network.entity.dapp.DAppList
import com.app.base.business.network.entity.dapp.DAppTypeList
import com.app.base.business.network.entity.luckybox.LuckyBoxDetails
import com.app.base.business.network.entity.luckybox.LuckyBoxInfo
import com.app.base.business.network.entity.luckybox.LuckyBoxRecord
import com.app.base.business.network.entity.luckybox.LuckyBoxRob
import com.app.base.business.network.entity.luckybox.LuckyBoxSendResponse
import com.app.base.business.network.entity.mine.VDBXEntity
import com.app.base.business.network.entity.mine.VersionEntity
import com.app.base.business.network.entity.wallet.BlockEntity

import java.util.ArrayList

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface DataService {

    @GET("banners")
    suspend fun banner(): HttpResponse<List<BannerEntity>?>

    @POST("assets/vDBX_log")
    suspend fun vDBXList(@Body requestBody: RequestBody): HttpResponse<VDBXEntity>

    /**
     * The type argument is nullable, so callers must handle a reply whose payload is missing even
     * when the call succeeds.
     */
    @GET("chains")
    suspend fun blockList(): HttpResponse<ArrayList<BlockEntity>?>

    @GET("dapp_types")
    suspend fun getDAppTypeList(@Query("chain") chain: String): HttpResponse<ArrayList<DAppTypeList>?>

    /**
     * Both filters become query parameters, so chain "a" and type "b" request
     * dapps?chain=a&type=b. An empty string is still sent, as an empty value.
     */
    @GET("dapps")
    suspend fun getDAppList(
        @Query("chain") chain: String,
        @Query("type") type: String
    ): HttpResponse<ArrayList<DAppList>?>


    @GET("dao/avatars")
    suspend fun face(): HttpResponse<List<AvatarFace>?>


    /**
     * All lucky_box calls below are POSTs whose body the caller builds. This interface fixes
     * neither their fields nor the order in which they are called.
     */
    @POST("lucky_box/get_balance")
    suspend fun vDeboxBalance(@Body requestBody: RequestBody): HttpResponse<VDBXBalance?>

    @POST("lucky_box/get_lucky_box")
    suspend fun getLuckyBox(@Body requestBody: RequestBody): HttpResponse<LuckyBoxInfo?>

    @POST("lucky_box/send_lucky_box")
    suspend fun sendLuckyBox(@Body requestBody: RequestBody): HttpResponse<LuckyBoxSendResponse?>

    @POST("lucky_box/lucky_box_record")
    suspend fun luckyBoxRecord(@Body requestBody: RequestBody): HttpResponse<LuckyBoxRecord?>

    @POST("lucky_box/lucky_box_detail")
    suspend fun getLuckyBoxDetails(@Body requestBody: RequestBody): HttpResponse<LuckyBoxDetails?>

    @POST("lucky_box/rob_lucky_box")
    suspend fun robLuckyBox(@Body requestBody: RequestBody): HttpResponse<LuckyBoxRob?>

    @GET("latest_version")
    suspend fun update(): HttpResponse<VersionEntity?>

    @GET("versions")
    suspend fun updateLogList(): HttpResponse<ArrayList<UpdateLog>?>
}
