/*
 * Holds SysConfigEntity for the whole process; load() fills it asynchronously, so getSysConfig()
 * is null until the request answers and again after reset().
 */
package manager

import com.app.base.business.network.entity.SysConfigEntity
import com.app.base.business.network.request.HttpAppRequest
import kotlinx.coroutines.GlobalScope

/**
 * The backend's global config (links, contacts, agreements): loaded when the main screen starts,
 * dropped on sign-off.
 */
class GlobalConfigManager private constructor() {
    private var sysConfig: SysConfigEntity? = null

    fun load() {
        // GlobalScope lets the request outlive the screen that started it.
        HttpAppRequest.sysConfig(GlobalScope, { sysConfig = it }, isShowLoading = false)
    }

    fun getSysConfig(): SysConfigEntity? = sysConfig

    fun reset() {
        sysConfig = null
    }

    companion object {
        private val instance: GlobalConfigManager by lazy { GlobalConfigManager() }

        @JvmStatic
        fun get(): GlobalConfigManager = instance
    }
}
