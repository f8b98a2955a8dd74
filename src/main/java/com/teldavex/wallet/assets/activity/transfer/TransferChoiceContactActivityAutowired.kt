/*
 * Copies the "wId" and "aId" long extras from the launching intent into
 * TransferChoiceContactActivity. Each field keeps its current value, 0 by default, when its extra
 * is missing.
 */
package com.teldavex.wallet.assets.activity.transfer

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `TransferChoiceContactActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    // The cast throws if the target is any other type.
    val substitute = target as TransferChoiceContactActivity
    substitute.wId = substitute.intent.getLongExtra("wId", substitute.wId)
    substitute.aId = substitute.intent.getLongExtra("aId", substitute.aId)
  }
}
