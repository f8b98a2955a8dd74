/*
 * Injects the "wId" long extra of the launching intent into HDWalletAddActivity.walletId, keeping
 * its current value, 0 by default, when the extra is missing.
 */
package com.teldavex.wallet.assets.activity.hd

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `HDWalletAddActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws if this injector is handed any other target type.
        val substitute = target as HDWalletAddActivity
        substitute.walletId = substitute.intent.getLongExtra("wId", substitute.walletId)
    }
}
