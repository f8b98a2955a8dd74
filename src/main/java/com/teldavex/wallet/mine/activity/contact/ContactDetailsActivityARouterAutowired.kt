/*
 * Copies the long extra "cId" from the launching intent into ContactDetailsActivity.cId, keeping
 * the field's current value when the extra is absent; the target must be that activity or the cast
 * fails.
 */
package com.teldavex.wallet.mine.activity.contact

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ContactDetailsActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as ContactDetailsActivity
        substitute.cId = substitute.intent.getLongExtra("cId", substitute.cId)
    }
}
