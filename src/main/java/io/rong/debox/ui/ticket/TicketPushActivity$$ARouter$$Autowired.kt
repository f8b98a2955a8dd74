/*
 * Fills TicketPushActivity's mTargetId from the launching intent's extras under the key mTargetId,
 * keeping the field's current value when there are no extras or the key is absent.
 */
package io.rong.debox.ui.ticket

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `TicketPushActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as TicketPushActivity
        substitute.mTargetId = if (substitute.intent.extras == null) substitute.mTargetId else substitute.intent.extras!!.getString("mTargetId", substitute.mTargetId)
    }
}
