/*
 * Injects the route parameters of ExportMnemonicActivity. inject casts its argument to that
 * activity and copies the "wId" and "bcId" long extras from its intent into the fields, keeping
 * each field's current value when an extra is missing.
 */
package com.teldavex.wallet.assets.activity.export

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe

import com.alibaba.android.arouter.launcher.ARouter

class `ExportMnemonicActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        // Any other object type makes this cast throw ClassCastException.
        val substitute = `object` as ExportMnemonicActivity
        substitute.wId =
            substitute.intent.getLongExtra("wId", substitute.wId)
        substitute.bcId =
            substitute.intent.getLongExtra("bcId", substitute.bcId)
    }
}
