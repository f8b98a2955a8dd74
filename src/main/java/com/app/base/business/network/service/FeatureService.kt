/*
 * Declares the Retrofit endpoints for feature posts and moments: lists, detail, publish, update,
 * delete, visibility changes, praise, collect, share, reward, report, top and comments, plus two
 * message notice calls. Every method is a suspend POST that takes a caller-built RequestBody, so
 * ids and filters travel in the body rather than in the URL. Calls that only change state return
 * HttpResponse<Any>, which gives their payload no fixed shape. List and detail calls return typed
 * payloads that are nullable and must be checked.
 */
package com.app.base.business.network.service

import com.app.base.business.network.HttpResponse
import com.app.base.business.network.entity.feature.CommentEntity
import com.app.base.business.network.entity.feature.CommentList
import com.app.base.business.network.entity.feature.CommentMineList
import com.app.base.business.network.entity.feature.FeatureList
import com.app.base.business.network.entity.feature.FeatureNotice
import com.app.base.business.network.entity.feature.FeaturePersonal
import com.app.base.business.network.entity.feature.FeaturePraise
import com.app.base.business.network.entity.feature.MomentUnRead


import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.POST

interface FeatureService {
    /**
     * featureListCollect, featureListPraise and featureListPersonal all return FeaturePersonal, so
     * one model parses all three lists.
     */
    @POST("feature/my_collect_list")
    suspend fun featureListCollect(@Body requestBody: RequestBody): HttpResponse<FeaturePersonal?>

    @POST("feature/my_praise_list")
    suspend fun featureListPraise(@Body requestBody: RequestBody): HttpResponse<FeaturePersonal?>

    @POST("feature/selected_detail")
    suspend fun featureDetails(
        @Body requestBody: RequestBody
    ): HttpResponse<FeatureList?>


    /**
     * The public and private selected lists, follow_moment and moment_topic all parse into
     * List<FeatureList>, the same type that featureDetails returns as a single item.
     */
    @POST("feature/selected_public_list")
    suspend fun featureListPublic(
        @Body requestBody: RequestBody
    ): HttpResponse<List<FeatureList>?>

    @POST("feature/selected_private_list")
    suspend fun featureList(
        @Body requestBody: RequestBody
    ): HttpResponse<List<FeatureList>?>

    @POST("feature/collect_new")
    suspend fun featureCollect(@Body requestBody: RequestBody): HttpResponse<Any>

    @POST("feature/follow_moment")
    suspend fun featureListMoment(@Body requestBody: RequestBody): HttpResponse<List<FeatureList>?>

    @POST("feature/personal_list")
    suspend fun featureListPersonal(@Body requestBody: RequestBody): HttpResponse<FeaturePersonal?>

    @POST("feature/publish")
    suspend fun featurePush(@Body requestBody: RequestBody): HttpResponse<Any>

    @POST("feature/delete")
    suspend fun featureDelete(@Body requestBody: RequestBody): HttpResponse<Any>

    /**
     * turn_private, turn_public and cancel_turn_public are three separate endpoints. This
     * interface places no order on them.
     */
    @POST("feature/turn_private")
    suspend fun featureTurnPrivate(@Body requestBody: RequestBody): HttpResponse<Any>

    @POST("feature/turn_public")
    suspend fun featurePushPublic(@Body requestBody: RequestBody): HttpResponse<Any>

    @POST("feature/selected_update")
    suspend fun featureUpdate(@Body requestBody: RequestBody): HttpResponse<Any>

    @POST("feature/share")
    suspend fun featureShare(@Body requestBody: RequestBody): HttpResponse<Any>

    /**
     * Unlike the other state-changing calls, praise_new returns a typed FeaturePraise, so its
     * reply can be read after the action.
     */
    @POST("feature/praise_new")
    suspend fun featurePraise(@Body requestBody: RequestBody): HttpResponse<FeaturePraise?>

    /**
     * Adding a comment returns a CommentList, while one_comment_list and two_comment_list return
     * CommentEntity. The reply to a new comment is therefore parsed with a different model from
     * the listing calls.
     */
    @POST("feature/add_comment")
    suspend fun featureComment(@Body requestBody: RequestBody): HttpResponse<CommentList?>

    @POST("feature/two_comment_list")
    suspend fun featureCommentListTwo(@Body requestBody: RequestBody): HttpResponse<CommentEntity?>

    @POST("feature/one_comment_list")
    suspend fun featureCommentListOne(@Body requestBody: RequestBody): HttpResponse<CommentEntity?>

    @POST("feature/delete_comment")
    suspend fun featureCommentDelete(@Body requestBody: RequestBody): HttpResponse<Any>

    @POST("feature/moment_reward")
    suspend fun featureReward(@Body requestBody: RequestBody): HttpResponse<Any>

    @POST("feature/my_comment_list")
    suspend fun featureMyCommentList(@Body requestBody: RequestBody): HttpResponse<List<CommentMineList>?>

    /**
     * This call and featureUnRead use the message/ prefix instead of feature/, but they resolve
     * against the same base URL.
     */
    @POST("message/moment_notice_list")
    suspend fun featureNotice(@Body requestBody: RequestBody): HttpResponse<List<FeatureNotice>?>

    @POST("feature/report")
    suspend fun featureReport(@Body requestBody: RequestBody): HttpResponse<Any>

    @POST("feature/moment_top")
    suspend fun featureTop(@Body requestBody: RequestBody): HttpResponse<Any>

    @POST("feature/moment_topic")
    suspend fun momentTopic(@Body requestBody: RequestBody): HttpResponse<List<FeatureList>?>

    @POST("feature/cancel_turn_public")
    suspend fun featureWithdraw(@Body requestBody: RequestBody): HttpResponse<Any>

    @POST("message/moment_notice")
    suspend fun featureUnRead(@Body requestBody: RequestBody): HttpResponse<MomentUnRead?>
}
