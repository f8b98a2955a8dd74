/*
 * Copies the launch Intent's extras into TransferOtherWalletActivity's fields: "wId" and "aId" as
 * longs, and "address" and "remark" as strings. A field keeps its current value when its extra is
 * missing. A missing extras bundle or a null string falls back the same way.
 */
package com.teldavex.wallet.assets.activity.transfer

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

@Suppress("LocalVariableName", "UNCHECKED_CAST")
class `TransferOtherWalletActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? =
      null

  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val t: TransferOtherWalletActivity = target as TransferOtherWalletActivity
    t.walletId = t.intent.getLongExtra("wId", t.walletId)
    t.assetId = t.intent.getLongExtra("aId", t.assetId)
    t.address = t.intent.extras?.getString("address", t.address) ?: t.address
    t.remark = t.intent.extras?.getString("remark", t.remark) ?: t.remark
  }
}
