package com.app.base.business.base

import android.content.Context

import androidx.camera.camera2.Camera2Config
import androidx.camera.core.CameraXConfig

import com.app.common.bt.BtApplication
import com.blankj.utilcode.util.z1_2
import com.jeremyliao.liveeventbus.LiveEventBus
import com.luck.picture.lib.app.IApp
import com.luck.picture.lib.app.PictureAppMaster
import com.luck.picture.lib.engine.PictureSelectorEngine

import engine.PictureEngine

import l.a

import sdk.SdkInitializer

open class BaseApplication : BtApplication(),IApp,CameraXConfig.Provider {

    override fun onCreate() {
        super.onCreate()
        z1_2.b(this)
        // Lifecycle-bound LiveEventBus observers also receive events while their owner is not
        // started.
        LiveEventBus.config().lifecycleObserverAlwaysActive(true)
        PictureAppMaster.getInstance().setApp(this)
        // 初始化第三方库
        initLibraries()
        // The SDK starts only in the main process. The other steps run in every process.
        if (isMainProcess()) {
            SdkInitializer.getInstance().init(this)
        }
        PictureAppMaster.getInstance().setApp(this)

    }



    override fun onTerminate() {
        super.onTerminate()
        a.j().h()

    }


    fun initLibraries() {
        a.k(this)
    }

    override fun getAppContext(): Context {
        return this
    }

    override fun getCameraXConfig(): CameraXConfig {
        // CameraX uses the Camera2 backend with its default settings.
        return CameraXConfig.Builder.fromConfig(Camera2Config.defaultConfig())
            .build()
    }

    override fun getPictureSelectorEngine(): PictureSelectorEngine {
        return PictureEngine()
    }


}
