/*
 * Copies the long extra bcId into ImportPrivateKeyActivity's bcId, keeping the field's current
 * value when the extra is missing. target must be that activity, or the cast throws.
 */
package com.teldavex.wallet.assets.activity.imports

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ImportPrivateKeyActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as ImportPrivateKeyActivity
        substitute.bcId = substitute.intent.getLongExtra("bcId", substitute.bcId)
    }
}
