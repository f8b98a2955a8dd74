/*
 * Copies the long extra aId into TokenReceiveActivity's assetId. When the extra is missing, the
 * field keeps the value it already had.
 */
package com.teldavex.wallet.assets.activity.token

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `TokenReceiveActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as TokenReceiveActivity
        substitute.assetId = substitute.intent.getLongExtra("aId", substitute.assetId)
    }
}
