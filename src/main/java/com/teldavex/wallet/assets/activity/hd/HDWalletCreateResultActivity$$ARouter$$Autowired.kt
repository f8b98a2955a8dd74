package com.teldavex.wallet.assets.activity.hd

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import d1.WalletEntity
import l.ServiceLocator

class `HDWalletCreateResultActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService =
            ServiceLocator.getInstance().navigation(SerializationService::class.java)
        // The target must be this activity; any other type throws ClassCastException.
        val substitute = target as HDWalletCreateResultActivity
        // A missing "wallet" extra leaves wallet null, which initView handles by closing the
        // screen.
        substitute.wallet = substitute.intent.getSerializableExtra("wallet") as WalletEntity?
    }
}
