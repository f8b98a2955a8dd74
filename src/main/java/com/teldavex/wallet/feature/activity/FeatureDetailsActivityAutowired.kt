/*
 * Copies the routed extras into FeatureDetailsActivity's @Autowired fields. id and targetId are
 * read from the extras bundle when it exists; pageType, isAdmin and index are read from the
 * intent. Each field keeps its current value when its extra is missing.
 */
package com.teldavex.wallet.feature.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `FeatureDetailsActivity$$ARouter$$Autowired`: ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)

        // Any target that is not a FeatureDetailsActivity throws ClassCastException here.
        val substitute = target as FeatureDetailsActivity

        substitute.id = if (substitute.intent.extras == null) substitute.id else substitute.intent.extras!!.getString("id", substitute.id)
        substitute.targetId = if (substitute.intent.extras == null) substitute.targetId else substitute.intent.extras!!.getString("targetId", substitute.targetId)
        substitute.pageType = substitute.intent.getIntExtra("pageType", substitute.pageType)
        substitute.isAdmin = substitute.intent.getBooleanExtra("isAdmin", substitute.isAdmin)
        substitute.index = substitute.intent.getIntExtra("index", substitute.index)
    }
}
