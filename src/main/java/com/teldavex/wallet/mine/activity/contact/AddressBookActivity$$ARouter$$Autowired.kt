/*
 * Fills AddressBookActivity's type from the launching intent's "type" extra, keeping the current
 * value when the extra is absent, after looking up the router's serialization service.
 */
package com.teldavex.wallet.mine.activity.contact

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe

import com.alibaba.android.arouter.launcher.ARouter

class `AddressBookActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val targetContext = target as AddressBookActivity
        val intent = targetContext.intent
        targetContext.type = intent.getIntExtra("type", targetContext.type)
    }
}
