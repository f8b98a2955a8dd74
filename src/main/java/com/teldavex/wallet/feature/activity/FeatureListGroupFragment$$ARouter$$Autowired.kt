/*
 * Copies route arguments into a FeatureListGroupFragment: inject casts the target, fetches the
 * serialization service, then overwrites targetId and isAdmin from the fragment's arguments,
 * keeping each field's current value when its key is absent.
 */
package com.teldavex.wallet.feature.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `FeatureListGroupFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute: FeatureListGroupFragment = target as FeatureListGroupFragment
        substitute.targetId = substitute.arguments!!.getString("targetId", substitute.targetId)
        substitute.isAdmin = substitute.arguments!!.getBoolean("isAdmin", substitute.isAdmin)
    }
}
