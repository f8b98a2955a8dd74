/*
 * ARouter injector that sets FeaturePushActivity's bcId and id from the launch intent's "targetId"
 * and "id" extras. The current field value is kept when the extras are missing or the extra is
 * absent.
 */
package com.teldavex.wallet.feature.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `FeaturePushActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
      val substitute = target as FeaturePushActivity
      substitute.bcId = substitute.intent.extras?.getString("targetId",substitute.bcId)?:substitute.bcId
      substitute.id = substitute.intent.extras?.getString("id",substitute.id)?:substitute.id
  }
}
