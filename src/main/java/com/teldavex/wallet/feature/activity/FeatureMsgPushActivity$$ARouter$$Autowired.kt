/*
 * Fills FeatureMsgPushActivity's fields from its launching Intent: the "targetId" extra goes into
 * bcId and "id" into id. When the Intent has no extras, or a key is missing, the field keeps its
 * current value.
 */
package com.teldavex.wallet.feature.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `FeatureMsgPushActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute: FeatureMsgPushActivity = target as FeatureMsgPushActivity
        substitute.bcId = if (substitute.intent.extras == null) substitute.bcId else
            substitute.intent.extras!!.getString("targetId", substitute.bcId)
        substitute.id = if (substitute.intent.extras == null) substitute.id else substitute.intent.extras!!.getString("id", substitute.id)
    }
}
