/*
 * Fills LuckyBoxReceiveActivity's id field from its intent extras when ARouter injects the
 * activity.
 */
package io.rong.debox.ui.redpack

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `LuckyBoxReceiveActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as LuckyBoxReceiveActivity
        // With no extras the id is left alone; with extras but no id key, getString returns the
        // current id as its default, so the field keeps it.
        substitute.id = if (substitute.intent.extras == null) substitute.id else substitute.intent.extras!!.getString("id", substitute.id)
    }
}
