/*
 * Wraps a set of backend calls as callback-style methods. Each method packs its arguments, usually
 * into a request body built with ParamsUtils. It then hands the inherited request helper a lambda
 * that calls the shared DefaultService, along with the success, failure and finish callbacks. Some
 * methods take a coroutine scope and pass it first to request, while others use an overload
 * without one. The trailing Boolean given to request is fixed in some methods and supplied by the
 * caller as isShowLoading in others. All callbacks default to no-ops, so callers pass only the
 * ones they need.
 */
package com.app.base.business.network.request

import androidx.lifecycle.LifecycleCoroutineScope
import com.app.base.business.network.HttpRequest
import com.app.base.business.network.ParamsUtils
import com.app.base.business.network.entity.AppInitReg
import com.app.base.business.network.entity.OssObject
import com.app.base.business.network.entity.SysConfigEntity
import com.app.base.business.network.entity.WhiteUrlObj
import com.app.base.business.network.http.RetrofitFactory
import com.app.base.business.network.service.DefaultService
import kotlinx.coroutines.CoroutineScope
import okhttp3.RequestBody

object HttpAppRequest : HttpRequest() {

    /**
     * Resolved once, when the object is first initialized, and reused by every method below, so
     * each call only builds its request against this one service.
     */
    private val service: DefaultService = RetrofitFactory.get().getAccountService()

    //获取签名消息
    fun getSignMessage(
        chain: String,
        address: String,
        onSuccess: (String?) -> Unit = {},
        onFail: (error_code: Int, error_msg: String) -> Unit = { _, _ -> },
        onFinish: () -> Unit = {}
    ) {
        val body = ParamsUtils.builder()
            .add("chain", chain)
            .add("address", address)
            .requestBody()
        // Uses the overload without a scope and passes false in the slot that getOss fills with
        // the caller's isShowLoading.
        request(
            { service.getSignMessage(body) },
            onSuccess,
            onFail, onFinish, false
        )
    }

    //登录
    fun login(
        lifecycle: LifecycleCoroutineScope,
        chain: String, address: String, signature: String,
        onSuccess: (AppInitReg?) -> Unit = {},
        onFail: (error_code: Int, error_msg: String) -> Unit = { _, _ -> },
        onFinish: () -> Unit = {}
    ) {
        // Address, chain and signature travel together in one body, and this method, unlike
        // getSignMessage, hands the caller's scope to request.
        val body = ParamsUtils.builder()
            .add("address", address)
            .add("chain", chain)
            .add("signature", signature)
            .requestBody()
        request(
            lifecycle,
            { service.login(body) },
            onSuccess,
            onFail, onFinish
        )
    }

    //校验token
    fun tokenVerify(
        address: String,
        onSuccess: (Boolean?) -> Unit = {},
        onFail: (error_code: Int, error_msg: String) -> Unit = { _, _ -> },
        onFinish: () -> Unit = {}
    ) {
        val body = ParamsUtils.builder()
            .add("address", address)
            .requestBody()
        // Same shape as getSignMessage: no scope, a fixed false flag, and only the address in the
        // body.
        request(
            { service.tokenVerify(body) },
            onSuccess,
            onFail, onFinish, false
        )
    }

    //上传设备信息
    fun upLoadLocation(
        macAddress: String,
        latitude: Double,
        longitude: Double,
        onSuccess: (Any?) -> Unit = {},
        onFail: (error_code: Int, error_msg: String) -> Unit = { _, _ -> },
        onFinish: () -> Unit = {}
    ) {
        // No body is built here: latitude and longitude go to the service as separate arguments,
        // unlike the body-based calls above.
        request(
            { service.upLoadLocation(latitude, longitude) },
            onSuccess,
            onFail, onFinish, false
        )
    }

    //意见反馈
    fun feedBack(
        lifecycle: CoroutineScope,
        body: RequestBody,
        onSuccess: (Any?) -> Unit = {},
        onFail: (error_code: Int, error_msg: String) -> Unit = { _, _ -> },
        onFinish: () -> Unit = {}
    ) {
        // The body arrives already built from the caller, so its fields are neither added nor
        // checked in this method.
        request(
            lifecycle,
            { service.feedBack(body) },
            onSuccess,
            onFail, onFinish
        )
    }

    fun getOss(
        lifecycle: CoroutineScope,
        type: Int,
        onSuccess: (OssObject?) -> Unit = {},
        onFail: (error_code: Int, error_msg: String) -> Unit = { _, _ -> },
        onFinish: () -> Unit = {},
        isShowLoading: Boolean
    ) {
        // The numeric type is the only field in the body.
        val body = ParamsUtils.builder()
            .add("type", type)
            .requestBody()
        request(
            lifecycle,
            { service.getOss(body) },
            onSuccess,
            onFail, onFinish, isShowLoading
        )
    }

    fun sysConfig(
        lifecycle: CoroutineScope,
        onSuccess: (SysConfigEntity?) -> Unit = {},
        onFail: (error_code: Int, error_msg: String) -> Unit = { _, _ -> },
        onFinish: () -> Unit = {},
        isShowLoading: Boolean
    ) {
        // The service call takes no arguments, so only the scope, callbacks and loading flag vary
        // between callers.
        request(
            lifecycle,
            { service.sysConfig() },
            onSuccess,
            onFail, onFinish, isShowLoading
        )
    }

    fun getWhiteURL(
        lifecycle: CoroutineScope,
        time: String,
        onSuccess: (WhiteUrlObj?) -> Unit = {},
        onFail: (error_code: Int, error_msg: String) -> Unit = { _, _ -> },
        onFinish: () -> Unit = {},
        isShowLoading: Boolean
    ) {
        // The time string goes to the service directly as an argument rather than in a request
        // body.
        request(
            lifecycle,
            { service.getWhiteURL(time) },
            onSuccess,
            onFail, onFinish, isShowLoading
        )
    }

    fun addWhiteURL(
        lifecycle: CoroutineScope,
        url: String,
        onSuccess: (Any?) -> Unit = {},
        onFail: (error_code: Int, error_msg: String) -> Unit = { _, _ -> },
        onFinish: () -> Unit = {},
    ) {
        val body = ParamsUtils.builder()
            .add("url", url)
            .requestBody()
        // Passes true in the slot that getOss fills with isShowLoading, so callers of addWhiteURL
        // cannot choose this flag.
        request(
            lifecycle,
            { service.addWhiteURL(body) },
            onSuccess,
            onFail, onFinish, true
        )
    }

}
