/*
 * Copies the launching intent's "id" and "type" extras into a ReportActivity's targetId and type
 * fields. A field keeps its current value when its extra is missing.
 */
package com.teldavex.wallet.feature.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ReportActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java)
        val substitute = target as ReportActivity
        // If the intent has no extras bundle at all, targetId is left unchanged instead of being
        // read.
        substitute.targetId = if (null == substitute.intent
                .extras) substitute.targetId else substitute.intent
            .extras!!.getString("id", substitute.targetId)
        // getIntExtra falls back to the current type, so this line needs no bundle check.
        substitute.type = substitute.intent.getIntExtra("type", substitute.type)
    }
}
