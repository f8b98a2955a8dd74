/*
 * Builds the request bodies for feature operations (collect, praise, comment, delete, detail,
 * list, notice, publish or withdraw, push, report, reward, pin, turn private, unread count,
 * update, topic search) and sends each one through a shared Retrofit service. Most methods follow
 * one path. They gather parameters with ParamsUtils and turn them into a request body. Then they
 * hand a lambda that calls the service to the inherited request helper, together with the
 * lifecycle scope and the success, fail and finish callbacks, which default to no-ops. Some
 * methods pass the body to helpers that pick an endpoint from a flag or number. The service
 * instance is the only shared state.
 */
package com.app.base.business.network.request

import androidx.lifecycle.LifecycleCoroutineScope

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.app.base.business.network.HttpRequest
import com.app.base.business.network.ParamsUtils
import com.app.base.business.network.entity.feature.CommentEntity
import com.app.base.business.network.entity.feature.CommentList
import com.app.base.business.network.entity.feature.CommentMineList
import com.app.base.business.network.entity.feature.FeatureEntity
import com.app.base.business.network.entity.feature.FeatureList
import com.app.base.business.network.entity.feature.FeatureNotice
import com.app.base.business.network.entity.feature.FeaturePersonal
import com.app.base.business.network.entity.feature.FeaturePraise
import com.app.base.business.network.entity.feature.MomentUnRead
import com.app.base.business.network.http.RetrofitFactory
import com.app.base.business.network.service.FeatureService

object HttpFeatureRequest : HttpRequest() {
    /**
     * Created once from RetrofitFactory when the object is first used, then reused by every
     * request built here.
     */
    val service: FeatureService = RetrofitFactory.get().getFeatureService()

    fun featureCollect(
        lifecycle: LifecycleCoroutineScope,
        id: String,
        status: Int,
        onSuccess: (Any?) -> Unit = {},
        onFail: (Int, String?) -> Unit = { _, _ -> },
        onFinish: () -> Unit = {},
    ) {
        // The id arrives as a String but is sent as an integer. toInt() throws
        // NumberFormatException for "" or "12a" before any request starts, so callers must pass a
        // decimal id such as "42".
        val body = ParamsUtils.builder()
            .add("id", id.toInt())
            .add("status", status)
            .requestBody()
        // Callers left on the defaults get no-op callbacks, so a failure passes unnoticed unless
        // onFail is supplied.
        request(lifecycle, { service.featureCollect(body) }, onSuccess, onFail, onFinish)
    }

    fun featureComment(
        lifecycle: LifecycleCoroutineScope,
        id: String,
        cid: String,
        sid: String,
        replyName: String,
        comment: String,
        onSuccess: (CommentList) -> Unit = {},
        onFail: (Int, String?) -> Unit = { _, _ -> },
        onFinish: () -> Unit = {},
    ) {
        // cid, sid and replyName are optional and each is added only when non-empty. A top-level
        // comment sends just id and comment, while a reply with cid "7" also carries cid.
        val utils = ParamsUtils.builder()
            .add("id", id)
        if (cid.isNotEmpty()) utils.add("cid", cid)
        if (sid.isNotEmpty()) utils.add("sid", sid)
        if (replyName.isNotEmpty()) utils.add("replyName", replyName)
        // comment is added even when empty, and after the optional keys, so it is always the last
        // field.
        utils.add("comment", comment)
        // Unlike the other methods, the body is built inside the lambda. requestBody() therefore
        // runs when the helper invokes the block, not before request is called.
        request(lifecycle, { service.featureComment(utils.requestBody()) }, onSuccess, onFail, onFinish)
    }

    fun featureCommentDelete(
        lifecycle: LifecycleCoroutineScope,
        id: Int,
        onSuccess: (Any?) -> Unit = {},
        onFail: (Int, String?) -> Unit = { _, _ -> },
        onFinish: () -> Unit = {},
    ) {
        val body = ParamsUtils.builder()
            .add("id", id)
            .requestBody()
        // Passes false as the trailing argument, overriding the helper's default. featureDetails,
        // both featureList overloads, featureMyCommentList, featureNotice, featureUnRead and
        // momentTopic do the same.
        request(lifecycle, {
            service.featureCommentDelete(body)
        }, onSuccess, onFail, onFinish, false)
    }

    fun featureCommentListOne(
        lifecycle: LifecycleCoroutineScope,
        id: String,
        page: Int,
        size: Int,
        onSuccess: (CommentEntity) -> Unit = {},
        onFail: (Int, String?) -> Unit = { _, _ -> },
        onFinish: () -> Unit = {},
    ) {
        // page and size are sent as strings here, so page 2 becomes "2". featureMyCommentList and
        // featureNotice send them as numbers instead.
        val body = ParamsUtils.builder()
            .add("id", id)
            .add("page", page.toString())
            .add("size", size.toString())
            .requestBody()
        request(lifecycle, { service.featureCommentListOne(body) }, onSuccess, onFail, onFinish)
    }

    fun featureCommentListTwo(
        lifecycle: LifecycleCoroutineScope,
        id: String,
        lastTime: String,
        size: Int,
        onSuccess: (CommentEntity) -> Unit = {},
        onFail: (Int, String?) -> Unit = { _, _ -> },
        onFinish: () -> Unit = {},
    ) {
        // Pages by cursor: lastTime is passed through unchanged in place of a page number, and
        // size is again sent as a string.
        val body = ParamsUtils.builder()
            .add("id", id)
            .add("lastTime", lastTime)
            .add("size", size.toString())
            .requestBody()
        request(lifecycle, { service.featureCommentListTwo(body) }, onSuccess, onFail, onFinish)
    }

    fun featureDelete(
        lifecycle: LifecycleCoroutineScope,
        id: String,
        onSuccess: (Any?) -> Unit = {},
        onFail: (Int, String?) -> Unit = { _, _ -> },
        onFinish: () -> Unit = {},
    ) {
        // The id stays a String here, unlike the integer ids sent by featureCollect, featureReward
        // and featureTop.
        val body = ParamsUtils.builder()
            .add("id", id)
            .requestBody()
        request(lifecycle, { service.featureDelete(body) }, onSuccess, onFail, onFinish)
    }

    fun featureDetails(
        lifecycle: LifecycleCoroutineScope,
        id: String,
        user_id: String,
        onSuccess: (FeatureList) -> Unit = {},
        onFail: (Int, String?) -> Unit = { _, _ -> },
        onFinish: () -> Unit = {},
    ) {
        // Sends both the item id and user_id. The success callback receives a single FeatureList,
        // not a list.
        val body = ParamsUtils.builder()
            .add("id", id)
            .add("user_id", user_id)
            .requestBody()
        request(lifecycle, { service.featureDetails(body) }, onSuccess, onFail, onFinish, false)
    }

    /**
     * 获取群圈子
     */
    fun featureList(
        lifecycle: LifecycleCoroutineScope,
        group_id: String,
        page: Int,
        size: Int,
        onSuccess: (List<FeatureList>) -> Unit = {},
        onFail: (Int, String?) -> Unit = { _, _ -> },
        onFinish: () -> Unit = {},
    ) {
        // Lists the items of one group_id, with page and size sent as strings.
        val body = ParamsUtils.builder()
            .add("group_id", group_id)
            .add("page", page.toString())
            .add("size", size.toString())
            .requestBody()
        request(lifecycle, { service.featureList(body) }, onSuccess, onFail, onFinish, false)
    }

    /**
     * 获取我的或用户的圈子列表
     * @param type = 0 获取用户圈子  其他值 获取自己的圈子
     */
    fun featureListForUser(
        lifecycle: LifecycleCoroutineScope,
        type: Int,
        userId: String,
        page: Int,
        size: Int,
        onSuccess: (FeaturePersonal) -> Unit = {},
        onFail: (Int, String?) -> Unit = { _, _ -> },
        onFinish: () -> Unit = {},
    ) {
        val utils = ParamsUtils.builder()
        // type 0 sends page and size as strings plus user_id. Any other type sends page and size
        // as numbers and drops userId entirely, so userId only matters when type is 0.
        if (type == 0) {
            utils
                .add("page", page.toString())
                .add("size", size.toString())
            utils.add("user_id", userId)
        } else utils.add("page", page)
            .add("size", size)
        // requestBody() runs once, after whichever branch filled the builder.
        val body = utils.requestBody()
        // featureListForUserRequest chooses the endpoint from the same type, so the body layout
        // above and the endpoint choice must stay in step.
        request(lifecycle, { featureListForUserRequest(type, body) }, onSuccess, onFail, onFinish)
    }

    fun featureMyCommentList(
        lifecycle: LifecycleCoroutineScope,
        page: Int,
        size: Int,
        onSuccess: (List<CommentMineList>) -> Unit = {},
        onFail: (Int, String?) -> Unit = { _, _ -> },
        onFinish: () -> Unit = {},
    ) {
        // Unlike featureCommentListOne, page and size go out as numbers.
        val body = ParamsUtils.builder()
            .add("page", page)
            .add("size", size)
            .requestBody()
        request(lifecycle, {
            service.featureMyCommentList(body)
        }, onSuccess, onFail, onFinish, false)
    }

    fun featureNotice(
        lifecycle: LifecycleCoroutineScope,
        page: Int,
        size: Int,
        onSuccess: (List<FeatureNotice>) -> Unit = {},
        onFail: (Int, String?) -> Unit = { _, _ -> },
        onFinish: () -> Unit = {},
    ) {
        // Same numeric page and size layout as featureMyCommentList.
        val body = ParamsUtils.builder()
            .add("page", page)
            .add("size", size)
            .requestBody()
        request(lifecycle, { service.featureNotice(body) }, onSuccess, onFail, onFinish, false)
    }

    fun featurePraise(
        lifecycle: LifecycleCoroutineScope,
        id: String,
        status: Int,
        onSuccess: (FeaturePraise) -> Unit = {},
        onFail: (Int, String?) -> Unit = { _, _ -> },
        onFinish: () -> Unit = {},
    ) {
        // status is sent as given with a String id; its values are passed through without checks
        // here.
        val body = ParamsUtils.builder()
            .add("id", id)
            .add("status", status)
            .requestBody()
        request(lifecycle, { service.featurePraise(body) }, onSuccess, onFail, onFinish)
    }

    /**
     * 圈子撤回 和 重发
     */
    fun featurePublishWithdraw(
        lifecycle: LifecycleCoroutineScope,
        isPublish: Boolean,
        id: String,
        onSuccess: (Any?) -> Unit = {},
        onFail: (Int, String?) -> Unit = { _, _ -> },
        onFinish: () -> Unit = {},
    ) {
        // Publishing and withdrawing share this id-only body.
        val body = ParamsUtils.builder().add("id", id).requestBody()
        request(lifecycle, {
            // The isPublish flag picks turn_public (true) or cancel_turn_public (false) for the
            // same id-only body.
            featurePublishWithdrawCall(isPublish, body)
        }, onSuccess, onFail, onFinish)
    }

    /**
     * 推送圈子
     */
    fun featurePush(
        lifecycle: LifecycleCoroutineScope,
        entity: FeatureEntity,
        onSuccess: (Any?) -> Unit = {},
        onFail: (Int, String?) -> Unit = { _, _ -> },
        onFinish: () -> Unit = {},
    ) {
        // JSON.toJSON turns the entity bean into a JSONObject of its properties. The cast throws
        // ClassCastException if the result is not an object.
        val jsonObject = JSON.toJSON(entity) as JSONObject
        // private is written explicitly, replacing whatever toJSON produced under that key.
        jsonObject["private"] = entity.private
        // reward is sent under the key "reword", alongside whatever keys toJSON already produced
        // from the entity.
        jsonObject["reword"] = entity.reward
        // The prepared JSONObject becomes the body directly; no fields are added through the
        // builder.
        val body = ParamsUtils.builder().requestBody(jsonObject)
        request(lifecycle, { service.featurePush(body) }, onSuccess, onFail, onFinish)
    }

    fun featureReport(
        lifecycle: LifecycleCoroutineScope,
        id: String,
        type: Int,
        title: String,
        content: String,
        onSuccess: (Any?) -> Unit = {},
        onFail: (Int, String?) -> Unit = { _, _ -> },
        onFinish: () -> Unit = {},
    ) {
        // All four report fields are always sent, even when title or content is empty.
        val body = ParamsUtils.builder()
            .add("id", id)
            .add("type", type)
            .add("title", title)
            .add("content", content)
            .requestBody()
        request(lifecycle, { service.featureReport(body) }, onSuccess, onFail, onFinish)
    }

    /**
     * 圈子打赏
     */
    fun featureReward(
        lifecycle: LifecycleCoroutineScope,
        id: String,
        count: String,
        onSuccess: (Any?) -> Unit = {},
        onFail: (Int, String?) -> Unit = { _, _ -> },
        onFinish: () -> Unit = {},
    ) {
        // id becomes the integer moment_id, so it must parse as one. count goes out unchanged as
        // the string balance, so "10" stays "10".
        val body = ParamsUtils.builder()
            .add("moment_id", id.toInt())
            .add("balance", count)
            .requestBody()
        request(lifecycle, { service.featureReward(body) }, onSuccess, onFail, onFinish)
    }

    fun featureShare(
        lifecycle: LifecycleCoroutineScope,
        id: String,
        onSuccess: (Any?) -> Unit = {},
        onFail: (Int, String?) -> Unit = { _, _ -> },
        onFinish: () -> Unit = {},
    ) {}

    fun featureTop(
        lifecycle: LifecycleCoroutineScope,
        id: String,
        isTop: Int,
        groupId: Int,
        onSuccess: (Any?) -> Unit = {},
        onFail: (Int, String?) -> Unit = { _, _ -> },
        onFinish: () -> Unit = {},
    ) {
        // id is parsed to an integer moment_id, while is_top and group_id are already integers and
        // are passed through.
        val body = ParamsUtils.builder()
            .add("moment_id", id.toInt())
            .add("is_top", isTop)
            .add("group_id", groupId)
            .requestBody()
        request(lifecycle, { service.featureTop(body) }, onSuccess, onFail, onFinish)
    }

    fun featureTurnPrivate(
        lifecycle: LifecycleCoroutineScope,
        id: String,
        onSuccess: (Any?) -> Unit = {},
        onFail: (Int, String?) -> Unit = { _, _ -> },
        onFinish: () -> Unit = {},
    ) {
        // Takes only the id, like the publish and withdraw body.
        val body = ParamsUtils.builder().add("id", id).requestBody()
        request(lifecycle, { service.featureTurnPrivate(body) }, onSuccess, onFail, onFinish)
    }

    fun featureUnRead(
        lifecycle: LifecycleCoroutineScope,
        time: Long,
        onSuccess: (MomentUnRead) -> Unit = {},
        onFail: (Int, String?) -> Unit = { _, _ -> },
        onFinish: () -> Unit = {},
    ) {
        // time is a Long sent as given, with no conversion or range check here.
        val body = ParamsUtils.builder().add("time", time).requestBody()
        request(lifecycle, { service.featureUnRead(body) }, onSuccess, onFail, onFinish, false)
    }

    fun featureUpdate(
        lifecycle: LifecycleCoroutineScope,
        entity: FeatureEntity,
        onSuccess: (Any?) -> Unit = {},
        onFail: (Int, String?) -> Unit = { _, _ -> },
        onFinish: () -> Unit = {},
    ) {
        // Serializes the entity as it is. Unlike featurePush, it adds no private or reword keys,
        // so the body holds only what toJSON produces.
        val jsonObject = JSON.toJSON(entity) as JSONObject
        val body = ParamsUtils.builder().requestBody(jsonObject)
        request(lifecycle, { service.featureUpdate(body) }, onSuccess, onFail, onFinish)
    }

    fun momentTopic(
        lifecycle: LifecycleCoroutineScope,
        momentId: String,
        topic: String,
        source: Int,
        page: Int,
        size: Int,
        onSuccess: (List<FeatureList>) -> Unit = {},
        onRequest: (HashMap<String, String>?) -> Unit = {},
        onFail: (Int, String?) -> Unit = { _, _ -> },
        onFinish: () -> Unit = {},
    ) {
        // momentId must parse as an integer. Every '#' is stripped from topic, so "#trip#" becomes
        // "trip". source goes in the body here, unlike in the sidList overload of featureList.
        val body = ParamsUtils.builder()
            .add("moment_id", momentId.toInt())
            .add("topic", topic.replace("#", ""))
            .add("page", page)
            .add("source", source)
            .add("size", size)
            .requestBody()
        // This overload also forwards onRequest, which takes a HashMap<String, String>?.
        request(
            lifecycle,
            { service.momentTopic(body) },
            onSuccess,
            onRequest,
            onFail,
            onFinish,
            false
        )
    }

    /**
     * 按 sidList 分页获取圈子列表
     */
    fun featureList(
        lifecycle: LifecycleCoroutineScope,
        source: Int,
        list: List<String>,
        map: HashMap<String, String>?,
        page: Int,
        size: Int,
        onSuccess: (List<FeatureList>) -> Unit = {},
        onRequest: (HashMap<String, String>?) -> Unit = {},
        onFail: (Int, String?) -> Unit = { _, _ -> },
        onFinish: () -> Unit = {},
    ) {
        // A null map becomes an empty LinkedHashMap, so commonParam is always present. sidList
        // carries the list as given, and page and size are strings.
        val body = ParamsUtils.builder()
            .add("page", page.toString())
            .add("sidList", list)
            .add("commonParam", map ?: LinkedHashMap<String, String>())
            .add("size", size.toString())
            .requestBody()
        // source is not put in the body; featureListBySource uses it only to choose which call to
        // make.
        request(
            lifecycle,
            { featureListBySource(source, body) },
            onSuccess,
            onRequest,
            onFail,
            onFinish,
            false
        )
    }
}
