/*
 * Startup screen that first tears down leftover session, chat, update and login state, then
 * re-initializes the chat layer and, once the session cache loads, launches SplashNavigator
 * through AppLauncher. clearSessions runs before initIm so the new chat init and login listener
 * start on reset managers. initUmeng is public because SplashNavigator calls it when it runs.
 */
package com.teldavex.wallet.app

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import com.app.base.business.base.BaseActivity
import com.app.business.base.module.enums.LoginStateEnum
import com.teldavex.wallet.app.databinding.ActivityStartBinding
import com.teldavex.wallet.main.activity.MainActivity
import com.umeng.commonsdk.UMConfigure
import language.LanguageProvider
import io.rong.SessionManager
import io.rong.debox.RongImManager
import io.rong.debox.RongMessageManager
import io.rong.debox.RongSessionManager
import io.rong.debox.ui.ImUnReadManager
import io.rong.imkit.utils.RouteUtils
import launcher.AppLauncher
import log.AppLog
import cache.CacheStore
import manager.LoginManager
import manager.LoginStateManager
import session.SessionHolder
import manager.UpdateManager
import user.UserManager
import startup.AppInitializer
import contact.GroupInfoManager
import util.AppInfo

class SplashActivity : BaseActivity<ActivityStartBinding>() {

    override fun initView() {
        setStatusBarWhite()
        LoginManager.instance.initLogin(mActivity)
        // Registers MainActivity with the chat routing before chat init runs below.
        RouteUtils.registerActivity(RouteUtils.RongActivityType.MainActivity, MainActivity::class.java)
        clearSessions()
        initIm()
    }

    fun initUmeng() {
        UMConfigure.submitPolicyGrantResult(mActivity, true)
        UMConfigure.init(
            this,
            "YOUR_UMENG_APP_KEY",
            AppInfo.getChannel(),
            UMConfigure.DEVICE_TYPE_PHONE,
            ""
        )
    }


    private fun initIm() {
        CacheStore.clear()
        RongImManager.get().init(application, MainActivity::class.java)
        LoginStateManager.get().addLoginStateListener {
            // App-wide init starts only when login state is back to DEFAULT and a token is already
            // stored.
            if (it == LoginStateEnum.DEFAULT && !TextUtils.isEmpty(UserManager.getToken())) {
                AppInitializer.instance.apply {
                    setApplication(this@SplashActivity.application)
                    init()
                }
            }
        }
        // Launching waits for the session cache callback; the launcher is keyed by tag, the same
        // key clearSessions cancels.
        SessionManager.get().initCacheList { AppLauncher.of(tag).launch(mActivity, 1000, SplashNavigator(this)) }
    }

    private fun clearSessions() {
        ImUnReadManager.get().clear()
        SessionManager.get().setNull()
        SessionHolder.get().reset()
        UpdateManager.get().stop()
        GroupInfoManager.get().clear()
        RongImManager.get().setNull()
        RongMessageManager.get().setNull()
        RongSessionManager.get().setNull()
        LoginStateManager.get().reset()
        // Cancels any launch still pending under this tag from an earlier run.
        AppLauncher.of(tag).cancel()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppLog.log(LanguageProvider.getLanguage())
    }

    override fun getViewBind(inflater: LayoutInflater): ActivityStartBinding {
        return ActivityStartBinding.inflate(inflater)
    }
}
