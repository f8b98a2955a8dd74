/*
 * Application entry point that applies a language-wrapped base context, then on creation starts
 * Firebase and pre-initializes analytics.
 */
package com.teldavex.wallet.app

import android.content.Context
import com.app.business.base.module.ModuleApplication
import com.google.firebase.FirebaseApp
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import io.rong.imkit.utils.language.LangUtils
import util.AppInfo

class Application : ModuleApplication() {

    /**
     * The base context can be set only once, and only before onCreate runs.
     */
    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(LangUtils.getConfigurationContext(base))
    }
    private fun initAnalytics() {
        UMConfigure.setLogEnabled(false)
        // Only pre-initializes here; the full init with policy consent runs later from
        // SplashActivity.initUmeng.
        UMConfigure.preInit(this, "YOUR_UMENG_APP_KEY", AppInfo.getChannel())
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO)
    }

    override fun onCreate() {
        super.onCreate()
        FirebaseApp.initializeApp(this)
        initAnalytics()
    }
}
