/*
 * Copies the "createDao" and "selectNFT" boolean extras from a SelectAssetActivity's intent into
 * the matching fields. When an extra is absent, the field keeps its current value, which defaults
 * to false.
 */
package com.teldavex.wallet.assets

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `SelectAssetActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance()
            .navigation(SerializationService::class.java)
        // Passing any other object type makes this cast throw ClassCastException.
        val activity = `object` as SelectAssetActivity
        activity.createDao = activity.intent.getBooleanExtra(
            "createDao",
            activity.createDao
        )
        activity.selectNFT = activity.intent.getBooleanExtra(
            "selectNFT",
            activity.selectNFT
        )
    }
}
