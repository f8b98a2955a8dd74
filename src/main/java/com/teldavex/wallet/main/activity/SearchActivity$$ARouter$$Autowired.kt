package com.teldavex.wallet.main.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// Fills the @Autowired fields from the intent; ARouter finds this class by its name
class `SearchActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as SearchActivity

        // getIntExtra falls back to the field's current value, so a missing extra keeps the DAO
        // default.
        substitute.type =
            substitute.intent.getIntExtra("type", substitute.type)
    }
}
