/*
 * Adds identity, device, app-version, language and signature headers to requests whose URL
 * contains the app's base address, and forwards every other request with its headers untouched.
 * Values are read from CacheManager, AppInfo and device utilities on every call, so a change to
 * the cached login data shows up on the next request.
 */
package com.app.base.business.network.http.intercepter

import android.text.TextUtils

import com.app.base.business.network.HttpConstant
import com.app.common.utils.DateUtils
import com.app.common.utils.DeviceUtils
import com.app.common.utils.MD5Utils
import com.blankj.utilcode.util.LanguageUtils

import cache.CacheManager

import util.AppInfo

import appcontext.AppContextHolder

import okhttp3.Interceptor
import okhttp3.Response

import language.AppLanguage

class HeadInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()

        // Only URLs containing HttpConstant.getBaseHttp() get these headers; all others pass
        // straight through.
        if (chain.request().url.toString().contains(HttpConstant.getBaseHttp())
            || chain.request().url.toString().contains(HttpConstant.getBaseHttp())
        ) {
            val token = CacheManager.get().getString("login_service_token")
            val userId = CacheManager.get().getString("login_user_id")

            builder.addHeader("token", token)

            builder.addHeader("userId", userId)

            builder.addHeader("mobileType", "android")

            // The same time value is sent as a header and folded into Content-Sign, so both
            // describe one moment.
            val time = DateUtils.getTimeStamp()
            builder.addHeader("time", time.toString())

            val appVersionCode = AppInfo.getVersionCode(AppContextHolder.app)
            val appVersionName = AppInfo.getVersionName(AppContextHolder.app)

            builder.addHeader("appVersionCode", appVersionCode.toString())
            builder.addHeader("appVersionName", appVersionName)
            builder.addHeader("deviceBrand", DeviceUtils.brand)
            builder.addHeader("deviceModel", DeviceUtils.model)
            builder.addHeader("appPackage", AppInfo.getPackageName())
            builder.addHeader("channel", AppInfo.getChannel())
            builder.addHeader("sversion", "1002")
            builder.addHeader("chain", CacheManager.get().getString("header_chain"))
            builder.addHeader("chain_id", CacheManager.get().getStringOrDefault("header_chain_id", "1"))

            val deviceId = com.blankj.utilcode.util.DeviceUtils.getUniqueDeviceId()
            builder.addHeader("deviceId", deviceId)

            //当前设置语言编码
            var lan = CacheManager.get().getString("language")
            // An empty cached language means follow the system; any system language other than
            // English or Chinese falls back to English, so a French device sends the English code.
            if (TextUtils.isEmpty(lan)) {
                // 跟随系统
                lan = LanguageUtils.getSystemLanguage().language
                if (lan != AppLanguage.ENGLISH.locale.language && lan != AppLanguage.CHINESE.locale.language) {
                    lan = AppLanguage.ENGLISH.locale.language
                }
            }

            // The signature input is userId, cached sign_data, time and appVersionName, joined in
            // that order; changing the order or any part changes the MD5 digest.
            val signData = userId + CacheManager.get()
                .getString("sign_data") + time + appVersionName
            val digestStr = MD5Utils.digest(signData)
            builder.addHeader("Content-Sign", digestStr)
            builder.addHeader("language", lan)
        }
        return chain.proceed(builder.build())
    }

}
