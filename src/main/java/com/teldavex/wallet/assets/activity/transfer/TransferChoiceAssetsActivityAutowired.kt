/*
 * Copies the "createDao" boolean extra from the launching intent into
 * TransferChoiceAssetsActivity, keeping the field's current value when the extra is absent.
 */
package com.teldavex.wallet.assets.activity.transfer

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `TransferChoiceAssetsActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    // The cast throws if the target is any other type.
    val substitute = target as TransferChoiceAssetsActivity
    substitute.createDao = substitute.intent.getBooleanExtra("createDao", substitute.createDao)
  }
}
