/*
 * Copies the long extras wId and aId into walletId and assetId of TokenTradRecordDetailsActivity,
 * and the Serializable extra mTrading into trading.
 */
package com.teldavex.wallet.assets.activity.token

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.app.base.business.network.entity.wallet.TokenViewTrading

class `TokenTradRecordDetailsActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as TokenTradRecordDetailsActivity
        substitute.walletId = substitute.intent.getLongExtra("wId", substitute.walletId)
        substitute.assetId = substitute.intent.getLongExtra("aId", substitute.assetId)
        // Unlike the long fields, trading becomes null when mTrading is absent, because
        // getSerializableExtra has no default. A value of another class makes the cast throw.
        substitute.trading = substitute.intent.getSerializableExtra("mTrading") as TokenViewTrading?
    }
}
