/*
 * Fills the activity's wallet field from the launching intent's "wallet" serializable extra when
 * ARouter runs injection.
 */
package com.teldavex.wallet.assets.activity.hd

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import entity.WalletEntity
import com.alibaba.android.arouter.launcher.ARouter

class `HDWalletCreateResultActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        // The target must be an HDWalletCreateResultActivity, and a missing extra leaves wallet
        // null.
        val substitute = target as HDWalletCreateResultActivity
        substitute.wallet = substitute.intent.getSerializableExtra("wallet") as WalletEntity?
    }
}
