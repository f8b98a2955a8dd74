/*
 * Copies the intent extra "type" into BlockChainListActivity.importType and keeps the current
 * value when the extra is missing. inject must run before importType is read.
 */
package com.teldavex.wallet.assets.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `BlockChainListActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    // The cast throws for null or any other target type.
    val `$$target` = target as BlockChainListActivity
    `$$target`.importType = `$$target`.intent.getIntExtra("type", `$$target`.importType)
  }
}
