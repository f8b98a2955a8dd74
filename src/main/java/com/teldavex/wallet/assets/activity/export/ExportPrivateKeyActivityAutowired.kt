/*
 * Injects route extras into ExportPrivateKeyActivity: the "wId" and "bcId" long extras of its
 * launching intent go into walletId and blockChainId. Each field keeps its current value, 0 by
 * default, when its extra is absent.
 */
package com.teldavex.wallet.assets.activity.export

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ExportPrivateKeyActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws if this injector is handed any other target type.
        val substitute = target as ExportPrivateKeyActivity
        substitute.walletId = substitute.intent.getLongExtra("wId", substitute.walletId)
        substitute.blockChainId = substitute.intent.getLongExtra("bcId", substitute.blockChainId)
    }
}
