/*
 * Fills SearchUserAllActivity's content field from its intent extras when ARouter injects the
 * activity.
 */
package io.rong.debox.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `SearchUserAllActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as SearchUserAllActivity
        // With no extras the field is left alone; with extras but no content key, getString
        // returns the current value as its default, so the field keeps it.
        substitute.content = if (substitute.intent.extras == null) substitute.content else substitute.intent.extras!!.getString("content", substitute.content)
    }
}
