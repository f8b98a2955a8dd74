/*
 * Copies bcId and wId as longs and type as an int into TokenListActivity. The bcId extra fills
 * categoryId, not a field named bcId. A missing extra leaves its field unchanged.
 */
package com.teldavex.wallet.assets.activity.token

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/** The route's extras (route table: bcId, wId, type) into the screen's fields. */
class `TokenListActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as TokenListActivity
        substitute.categoryId = substitute.intent.getLongExtra("bcId", substitute.categoryId)
        substitute.walletId = substitute.intent.getLongExtra("wId", substitute.walletId)
        // type is read with getIntExtra, so the sender must put it as an int; a long under this
        // key leaves selectMode at its default.
        substitute.selectMode = substitute.intent.getIntExtra("type", substitute.selectMode)
    }
}
