/*
 * Fills LuckyBoxSendActivity's routed fields from its intent extras under keys matching the field
 * names. A missing extras bundle or a missing key leaves the field at its current value.
 */
package io.rong.debox.ui.redpack

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `LuckyBoxSendActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Any other target type makes this cast throw.
        val substitute = target as LuckyBoxSendActivity
        substitute.mTargetId = substitute.intent.extras?.getString("mTargetId", substitute.mTargetId) ?: substitute.mTargetId
        substitute.mSessionTypeStr = substitute.intent.extras?.getString("mSessionTypeStr", substitute.mSessionTypeStr) ?: substitute.mSessionTypeStr
    }
}
