/*
 * Copies the "index" int extra from FriendListActivity's intent into its tabIndex field, keeping
 * the current value when the extra is absent; any other target type makes the cast throw.
 */
package com.teldavex.wallet.friend

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * ARouter auto generate code to finish injected.
 */
class `FriendListActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  @Suppress("UNCHECKED_CAST", "UNUSED_VARIABLE")
  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as FriendListActivity
    substitute.tabIndex = substitute.intent.getIntExtra("index", substitute.tabIndex)
  }
}
