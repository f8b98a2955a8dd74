/*
 * Application class that sets up shared libraries at startup and supplies the CameraX config and
 * the picture selector engine. onCreate initialises Utils and makes LiveEventBus deliver events
 * even to observers whose lifecycle is inactive. It also registers with PictureAppMaster and
 * starts ARouter. SdkInitializer runs only in the main process.
 */
package com.app.base.business.base

import android.content.Context

import androidx.camera.camera2.Camera2Config
import androidx.camera.core.CameraXConfig

import com.app.common.bt.BtApplication
import com.blankj.utilcode.util.Utils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.luck.picture.lib.app.IApp
import com.luck.picture.lib.app.PictureAppMaster
import com.luck.picture.lib.engine.PictureSelectorEngine

import engine.PictureEngine

import com.alibaba.android.arouter.launcher.ARouter

import startup.SdkInitializer

open class BaseApplication : BtApplication(),IApp,CameraXConfig.Provider {

    override fun onCreate() {
        super.onCreate()
        Utils.init(this)
        LiveEventBus.config().lifecycleObserverAlwaysActive(true)
        PictureAppMaster.getInstance().setApp(this)
        // 初始化第三方库
        initLibraries()
        if (isMainProcess()) {
            SdkInitializer.get().init(this)
        }
        PictureAppMaster.getInstance().setApp(this)

    }



    override fun onTerminate() {
        super.onTerminate()
        ARouter.getInstance().destroy()

    }


    fun initLibraries() {
        ARouter.init(this)
    }

    override fun getAppContext(): Context {
        return this
    }

    override fun getCameraXConfig(): CameraXConfig {
        // CameraX uses the default Camera2 configuration.
        return CameraXConfig.Builder.fromConfig(Camera2Config.defaultConfig())
            .build()
    }

    override fun getPictureSelectorEngine(): PictureSelectorEngine {
        // Returns a new PictureEngine on every call.
        return PictureEngine()
    }


}
