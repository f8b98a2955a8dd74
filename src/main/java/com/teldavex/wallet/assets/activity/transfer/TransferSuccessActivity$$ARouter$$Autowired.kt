/*
 * Copies TransferSuccessActivity's route extras from its intent: wId and aId as longs and hashCode
 * as the transaction hash string, each keeping the field's current value when the extra is absent.
 */
package com.teldavex.wallet.assets.activity.transfer

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `TransferSuccessActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as TransferSuccessActivity
        substitute.walletId = substitute.intent.getLongExtra("wId", substitute.walletId)
        substitute.accountId = substitute.intent.getLongExtra("aId", substitute.accountId)
        substitute.txHash = substitute.intent.getStringExtra("hashCode") ?: substitute.txHash
    }
}
