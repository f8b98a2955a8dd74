package com.teldavex.wallet.assets.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe

import router.ServiceLocator

class `WalletCreateActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService =
            ServiceLocator.getInstance().getService(SerializationService::class.java)
        val substitute = target as WalletCreateActivity
        substitute.bcId = substitute.intent.getLongExtra("bcId", substitute.bcId)
    }
}
