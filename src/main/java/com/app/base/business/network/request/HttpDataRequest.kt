/*
 * Wraps a set of backend calls, each building a request body and handing a deferred Retrofit call
 * to the inherited request helper together with success, failure and finish callbacks. The lucky
 * box and balance calls are signed: a seconds-style time string is read once and then both hashed
 * by getUCheck and sent as utime, so the signature and the sent time always come from the same
 * value. The list and config calls send no signature and mostly call the service directly with
 * path or query values. Every callback defaults to a no-op, so callers pass only the ones they
 * need.
 */
package com.app.base.business.network.request

import androidx.lifecycle.LifecycleCoroutineScope
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.app.base.business.network.HttpRequest
import com.app.base.business.network.ParamsUtils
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
import com.app.base.business.network.entity.luckybox.LuckyBoxSendRequest
import com.app.base.business.network.entity.luckybox.LuckyBoxSendResponse
import com.app.base.business.network.entity.mine.VDBXEntity
import com.app.base.business.network.entity.mine.VersionEntity
import com.app.base.business.network.entity.wallet.BlockEntity
import com.app.base.business.network.http.RetrofitFactory
import com.app.common.utils.DateUtils
import com.app.common.utils.MD5Utils

object HttpDataRequest : HttpRequest() {

    /**
     * Created once, the first time the object is used, and shared by every call below; each call
     * reaches it only inside the lambda passed to request, so no network call starts until request
     * invokes it.
     */
    internal val service = RetrofitFactory.get().getDataService()

    // Request signature: a slice of the MD5 over salt, timestamp and user id
    private fun getUCheck(time: String, userId: String): String {
        // The salt, the time string and the user id are joined with no separators, so the hash
        // input is the plain concatenation of the three.
        val check = MD5Utils.digest("UCHECK_SALT_PLACEHOLDER$time$userId")
        // substring(6, 17) keeps the 11 characters at indices 6 through 16, so the digest string
        // must be at least 17 characters long or this throws StringIndexOutOfBoundsException.
        return check.substring(6, 17)
    }


    /**
     * 获得红包
     * @param scope LifecycleCoroutineScope
     * @param id 布袋id
     * @param user_id 用戶id
     * @param onSuccess Function1<LuckyBoxInfo, Unit>
     * @param onFail Function2<[@kotlin.ParameterName] Int, [@kotlin.ParameterName] String, Unit>
     * @param onFinish Function0<Unit>
     */
    fun getLuckyBox(
        scope: LifecycleCoroutineScope?,
        id: String,
        user_id: String,
        onSuccess: (LuckyBoxInfo) -> Unit = {},
        onFail: (code: Int, msg: String) -> Unit = { _, _ -> },
        onFinish: () -> Unit = { }
    ) {
        // Read once so that ucheck and utime below share the same time string; a second read could
        // differ and the two would no longer match.
        val time = DateUtils.getTimeStamp10().toString()
        // The builder chain collects the fields and requestBody() turns them into the body; the
        // order of the add calls differs between methods here and is kept as written.
        val build = ParamsUtils.builder()
            .add("id", id)
            .add("ucheck", getUCheck(time, user_id))
            .add("utime", time)
            .add("user_id", user_id).requestBody()

        // The scope is nullable only in this method; what request does with a null scope is left
        // to the base class.
        request(scope, { service.getLuckyBox(build) }, onSuccess, onFail, onFinish)
    }

    /**
     * 获取红包详情
     * @param lifecycle LifecycleCoroutineScope
     * @param id 布袋id
     * @param user_id 用户id
     * @param page 页数
     * @param size 每页条数
     * @param onSuccess Function1<LuckyBoxDetails, Unit>
     * @param onFail Function2<[@kotlin.ParameterName] Int, [@kotlin.ParameterName] String, Unit>
     * @param onFinish Function0<Unit>
     */
    fun getLuckyBoxDetails(
        lifecycle: LifecycleCoroutineScope,
        id: String,
        user_id: String,
        page: Int,
        size: Int,
        onSuccess: (LuckyBoxDetails) -> Unit = {},
        onFail: (code: Int, msg: String) -> Unit = { _, _ -> },
        onFinish: () -> Unit = {}
    ) {
        // The same time string is used for both ucheck and utime, as in getLuckyBox.
        val time = DateUtils.getTimeStamp10().toString()
        val build = ParamsUtils.builder()
            .add("id", id)
            .add("page", page)
            .add("size", size)
            .add("user_id", user_id)
            .add("ucheck", getUCheck(time, user_id))
            .add("utime", time)
            .requestBody()
        // page and size are added as Int here, while luckyBoxRecord takes them as String.
        request(lifecycle, { service.getLuckyBoxDetails(build) }, onSuccess, onFail, onFinish)
    }


    /**
     * 红包记录
     * @param lifecycle LifecycleCoroutineScope
     * @param userId String
     * @param status String
     * @param page String
     * @param size String
     * @param onSuccess Function1<LuckyBoxRecord, Unit>
     * @param onFail Function2<[@kotlin.ParameterName] Int, [@kotlin.ParameterName] String, Unit>
     * @param onFinish Function0<Unit>
     */
    fun luckyBoxRecord(
        lifecycle: LifecycleCoroutineScope,
        userId: String,
        status: String,
        page: String,
        size: String,
        onSuccess: (LuckyBoxRecord) -> Unit = {},
        onFail: (code: Int, msg: String) -> Unit = { _, _ -> },
        onFinish: () -> Unit = {}
    ) {
        // userId is both signed and sent as user_id, so the two fields always name the same user.
        val time = DateUtils.getTimeStamp10().toString()
        val build = ParamsUtils.builder()
            .add("user_id", userId)
            .add("status", status)
            .add("ucheck", getUCheck(time, userId))
            .add("utime", time)
            .add("page", page)
            .add("size", size)
            .requestBody()
        request(lifecycle, { service.luckyBoxRecord(build) }, onSuccess, onFail, onFinish)
    }


    /**
     * 抢红包
     * @param lifecycle LifecycleCoroutineScope
     * @param id String
     * @param user_id String
     * @param onSuccess Function1<LuckyBoxRob, Unit>
     * @param onFail Function2<[@kotlin.ParameterName] Int, [@kotlin.ParameterName] String, Unit>
     * @param onFinish Function0<Unit>
     */
    fun robLuckyBox(
        lifecycle: LifecycleCoroutineScope,
        id: String,
        user_id: String,
        onSuccess: (LuckyBoxRob) -> Unit = {},
        onFail: (code: Int, msg: String) -> Unit = { _, _ -> },
        onFinish: () -> Unit = {}
    ) {
        // Unlike the other signed calls, the id is appended to the time string, so both the hash
        // input and the sent utime carry it; for a time of "1234567890" and id "42", utime becomes
        // "123456789042" and getUCheck hashes the salt followed by "123456789042" and then the
        // user id.
        val time = DateUtils.getTimeStamp10().toString() + id
        val build = ParamsUtils.builder()
            .add("id", id)
            .add("user_id", user_id)
            .add("ucheck", getUCheck(time, user_id))
            .add("utime", time)
            .requestBody()
        request(lifecycle, { service.robLuckyBox(build) }, onSuccess, onFail, onFinish)
    }


    /**
     * 发送红包
     * @param lifecycle LifecycleCoroutineScope
     * @param request LuckyBoxSendRequest
     * @param onSuccess Function1<LuckyBoxSendResponse, Unit>
     * @param onFail Function2<[@kotlin.ParameterName] Int, [@kotlin.ParameterName] String, Unit>
     * @param onFinish Function0<Unit>
     */
    fun sendLuckyBox(
        lifecycle: LifecycleCoroutineScope,
        request: LuckyBoxSendRequest,
        onSuccess: (LuckyBoxSendResponse) -> Unit = {},
        onFail: (code: Int, msg: String) -> Unit = { _, _ -> },
        onFinish: () -> Unit = {}
    ) {
        // Writes into the caller's object, so after this call the request passed in holds the new
        // utime and ucheck, and reusing it overwrites them again.
        request.utime = DateUtils.getTimeStamp10().toString()
        // Reads utime back from the object just set, so the signature is built from the same
        // string that gets serialized.
        request.ucheck = getUCheck(request.utime, request.user_id)
        // The whole request object is serialized by fastjson, so every serialized property becomes
        // a body field; the cast needs it to serialize as a JSON object and throws
        // ClassCastException otherwise.
        val body = ParamsUtils.builder().requestBody(JSON.toJSON(request) as JSONObject)
        request(lifecycle, { service.sendLuckyBox(body) }, onSuccess, onFail, onFinish)
    }


    /**
     * vdbx列表
     * @param lifecycle LifecycleCoroutineScope
     * @param type Int
     * @param page Int
     * @param size Int
     * @param onSuccess Function1<VDBXEntity, Unit>
     * @param onFail Function2<[@kotlin.ParameterName] Int, [@kotlin.ParameterName] String, Unit>
     * @param onFinish Function0<Unit>
     */
    fun vDBXList(
        lifecycle: LifecycleCoroutineScope,
        type: Int,
        page: Int,
        size: Int,
        onSuccess: (VDBXEntity) -> Unit = {},
        onFail: (code: Int, msg: String) -> Unit = { _, _ -> },
        onFinish: () -> Unit = {}
    ) {
        // Only paging fields and type are sent, with no user id, ucheck or utime.
        val build = ParamsUtils.builder()
            .add("type", type)
            .add("page", page)
            .add("size", size)
            .requestBody()
        request(lifecycle, { service.vDBXList(build) }, onSuccess, onFail, onFinish)
    }


    /**
     * vd余额
     * @param lifecycle LifecycleCoroutineScope
     * @param userId String
     * @param onSuccess Function1<VDBXBalance, Unit>
     * @param onFail Function2<[@kotlin.ParameterName] Int, [@kotlin.ParameterName] String, Unit>
     * @param onFinish Function0<Unit>
     */
    fun vDeboxBalance(
        lifecycle: LifecycleCoroutineScope,
        userId: String,
        onSuccess: (VDBXBalance) -> Unit = {},
        onFail: (code: Int, msg: String) -> Unit = { _, _ -> },
        onFinish: () -> Unit = {}
    ) {
        // Signed the same way as getLuckyBox, with one time string shared by ucheck and utime.
        val time = DateUtils.getTimeStamp10().toString()
        val build = ParamsUtils.builder()
            .add("ucheck", getUCheck(time, userId))
            .add("utime", time)
            .add("user_id", userId)
            .requestBody()
        // Passes false for request's trailing flag, unlike the lucky box calls, which leave that
        // flag at the base class default.
        request(lifecycle, { service.vDeboxBalance(build) }, onSuccess, onFail, onFinish, false)
    }


    /**
     * 获取banner列表
     *
     * @param lifecycle LifecycleCoroutineScope
     * @param onSuccess Function1<List<BannerEntity>?, Unit>
     * @param onFail Function2<Int, String, Unit>
     * @param onFinish Function0<Unit>
     */
    fun banner(
        lifecycle: LifecycleCoroutineScope,
        onSuccess: (List<BannerEntity>?) -> Unit = {},
        onFail: (code: Int, msg: String) -> Unit = { _, _ -> },
        onFinish: () -> Unit = {}
    ) {
        // No body is built; the service method takes no arguments, and onSuccess is typed to
        // accept a null list.
        request(lifecycle, { service.banner() }, onSuccess, onFail, onFinish, false)
    }

    /**
     * 屏蔽列表
     *
     * @param lifecycle LifecycleCoroutineScope
     * @param onSuccess Function1<ArrayList<BlockEntity>, Unit>
     * @param onFail Function2<Int, String, Unit>
     * @param onFinish Function0<Unit>
     */
    fun blockList(
        lifecycle: LifecycleCoroutineScope,
        onSuccess: (ArrayList<BlockEntity>) -> Unit = {},
        onFail: (code: Int, msg: String) -> Unit = { _, _ -> },
        onFinish: () -> Unit = {}
    ) {
        request(lifecycle, { service.blockList() }, onSuccess, onFail, onFinish, false)
    }

    /**
     * 用户头像列表
     *
     * @param lifecycle LifecycleCoroutineScope
     * @param onSuccess Function1<List<AvatarFace>, Unit>
     * @param onFail Function2<Int, String, Unit>
     * @param onFinish Function0<Unit>
     */
    fun face(
        lifecycle: LifecycleCoroutineScope,
        onSuccess: (List<AvatarFace>) -> Unit = {},
        onFail: (code: Int, msg: String) -> Unit = { _, _ -> },
        onFinish: () -> Unit = {}
    ) {
        request(lifecycle, { service.face() }, onSuccess, onFail, onFinish, false)
    }

    /**
     * 获取dapp列表
     * @param lifecycle LifecycleCoroutineScope
     * @param onSuccess Function1<ArrayList<DAppList>, Unit>
     * @param onFail Function2<[@kotlin.ParameterName] Int, [@kotlin.ParameterName] String, Unit>
     * @param onFinish Function0<Unit>
     */
    fun getDAppList(
        lifecycle: LifecycleCoroutineScope,
        index: Int,
        chain: String,
        onSuccess: (ArrayList<DAppList>) -> Unit = {},
        onFail: (code: Int, msg: String) -> Unit = { _, _ -> },
        onFinish: () -> Unit = {}
    ) {
        // chain and the stringified index are passed straight to the service method, chain first,
        // in the reverse of this method's parameter order.
        request(lifecycle, { service.getDAppList(chain, index.toString()) }, onSuccess, onFail, onFinish, false)
    }

    /**
     * 获取dapp类型列表
     * @param lifecycle LifecycleCoroutineScope
     * @param onSuccess Function1<ArrayList<DAppTypeList>, Unit>
     * @param onFail Function2<[@kotlin.ParameterName] Int, [@kotlin.ParameterName] String, Unit>
     * @param onFinish Function0<Unit>
     */
    fun getDAppTypeList(
        lifecycle: LifecycleCoroutineScope,
        chain: String,
        onSuccess: (ArrayList<DAppTypeList>) -> Unit = {},
        onFail: (code: Int, msg: String) -> Unit = { _, _ -> },
        onFinish: () -> Unit = {}
    ) {
        request(lifecycle, { service.getDAppTypeList(chain) }, onSuccess, onFail, onFinish, false)
    }

    /**
     * 版本升级
     * @param lifecycle LifecycleCoroutineScope
     * @param onSuccess Function1<VersionEntity, Unit>
     * @param onFail Function2<[@kotlin.ParameterName] Int, [@kotlin.ParameterName] String, Unit>
     * @param onFinish Function0<Unit>
     */
    fun update(
        lifecycle: LifecycleCoroutineScope,
        onSuccess: (VersionEntity) -> Unit = {},
        onFail: (code: Int, msg: String) -> Unit = { _, _ -> },
        onFinish: () -> Unit = {},
        isForce: Boolean
    ) {
        // isForce comes after the defaulted callbacks, so callers must pass it by name, and it is
        // forwarded unchanged as request's trailing flag rather than a fixed false.
        request(lifecycle, { service.update() }, onSuccess, onFail, onFinish, isForce)
    }

    /**
     * 更新日志
     * @param lifecycle LifecycleCoroutineScope
     * @param onSuccess Function1<ArrayList<UpdateLog>, Unit>
     * @param onFail Function2<[@kotlin.ParameterName] Int, [@kotlin.ParameterName] String, Unit>
     * @param onFinish Function0<Unit>
     */
    fun updateLogList(
        lifecycle: LifecycleCoroutineScope,
        onSuccess: (ArrayList<UpdateLog>) -> Unit = {},
        onFail: (code: Int, msg: String) -> Unit = { _, _ -> },
        onFinish: () -> Unit = {}
    ) {
        // Like the other unsigned list calls, it takes no arguments and passes false as request's
        // trailing flag.
        request(lifecycle, { service.updateLogList() }, onSuccess, onFail, onFinish, false)
    }
}
