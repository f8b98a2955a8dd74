/*
 * Sets up multidex and the shared context, task and toast helpers at startup, and serves resources
 * with a default configuration so a system font scale does not change text size.
 */
package com.app.common.bt

import android.app.ActivityManager
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import androidx.multidex.MultiDex
import androidx.multidex.MultiDexApplication
import com.app.common.utils.ToastUtil
import appcontext.AppContextHolder
import runner.TaskConfig
import runner.TaskRunner

abstract class BtApplication : MultiDexApplication() {

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        MultiDex.install(base)
    }

    override fun onCreate() {
        super.onCreate()
        AppContextHolder.init(this)
        TaskRunner.init(TaskConfig())
        ToastUtil.init(this)

    }

    open fun isMainProcess(): Boolean {
        return applicationContext.packageName == getCurrentProcessName()
    }


    /**
     * Returns an empty string if no process matches this pid, and the package name on any
     * exception, which makes isMainProcess report true.
     */
    open fun getCurrentProcessName(): String? {
        return try {
            val pid = android.os.Process.myPid()
            var processName = ""
            val manager = applicationContext.getSystemService(ACTIVITY_SERVICE) as ActivityManager
            for (process in manager.runningAppProcesses) {
                if (process.pid == pid) {
                    processName = process.processName
                }
            }
            processName
        } catch (e: Exception) {
            e.printStackTrace()
            applicationContext.packageName
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        // Reading resources runs the override below, which resets the font scale.
        if (newConfig.fontScale != 1f)//非默认值
            resources
        super.onConfigurationChanged(newConfig)
    }

    /**
     * Each call resets the configuration to defaults, so fontScale goes back to 1 whatever the
     * system setting.
     */
    override fun getResources(): Resources {
        val resources = super.getResources()
        val configuration = Configuration()
        configuration.setToDefaults() //设置默认
        resources.updateConfiguration(configuration, resources.displayMetrics)
        return resources
    }


}
