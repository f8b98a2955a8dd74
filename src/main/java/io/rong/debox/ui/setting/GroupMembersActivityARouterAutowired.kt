/*
 * Copies the routed intent extras into a GroupMembersActivity's targetId, isFounder and type
 * fields. Each field keeps its current value when its extra is absent or, for type, is not a
 * GroupMemberType.
 */
package io.rong.debox.ui.setting

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.app.base.business.network.entity.dao.GroupMemberType

import com.alibaba.android.arouter.launcher.ARouter

class `GroupMembersActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    // Throws ClassCastException if the target is not a GroupMembersActivity.
    val substitute = target as GroupMembersActivity
    // The extras bundle can be null, so the elvis keeps the existing value.
    substitute.targetId = substitute.intent.extras?.getString("targetId", substitute.targetId) ?: substitute.targetId
    substitute.isFounder = substitute.intent.getBooleanExtra("isFounder", substitute.isFounder)
    // Keep the default type when the extra is missing
    substitute.type = substitute.intent.getSerializableExtra("type") as? GroupMemberType ?: substitute.type
  }
}
