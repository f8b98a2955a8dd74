/*
 * Copies routed extras into SearchResultActivity. It reads the "search" string and the "type" int,
 * and when a key is missing the field keeps its current value.
 */
package com.teldavex.wallet.main.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// Fills the @Autowired fields from the intent; ARouter finds this class by its name
class `SearchResultActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as SearchResultActivity
        // Without an extras bundle the current value is kept; getString with a default also
        // returns it when only the key is missing.
        substitute.search = if (substitute.intent.extras == null) substitute.search else substitute.intent.extras!!.getString("search", substitute.search)
        substitute.type =
            substitute.intent.getIntExtra("type", substitute.type)
    }
}
