/*
 * Reads the "index" int extra from a WalletActivity's intent into its index field. When the extra
 * is absent, the field keeps its current value, which defaults to 0.
 */
package com.teldavex.wallet.assets

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `WalletActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance()
            .navigation(SerializationService::class.java)
        val activity = `object` as WalletActivity
        activity.index = activity.intent.getIntExtra(
            "index", activity.index
        )
    }
}
