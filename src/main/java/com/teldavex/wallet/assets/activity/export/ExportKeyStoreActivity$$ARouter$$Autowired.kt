/*
 * Copies the long extras wId and bcId into ExportKeyStoreActivity's walletId and blockchainId.
 * Each field's current value serves as the default, so a missing extra leaves that field as it
 * was.
 */
package com.teldavex.wallet.assets.activity.export

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ExportKeyStoreActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as ExportKeyStoreActivity
        substitute.walletId = substitute.intent.getLongExtra("wId", substitute.walletId)
        substitute.blockchainId = substitute.intent.getLongExtra("bcId", substitute.blockchainId)
    }
}
