/*
 * Copies string extras from a MessageSearchActivity's intent into its public @JvmField properties
 * through ARouter's ISyringe inject call. Each of the five fields keeps its current value when the
 * intent has no extras bundle. Because getString receives the field itself as the default, a field
 * also keeps its value when its key is absent from the bundle.
 */
package io.rong.debox.ui.setting

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe

import com.alibaba.android.arouter.launcher.ARouter

class `MessageSearchActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java
        )
        // The cast throws ClassCastException for any other object, so inject must receive a
        // MessageSearchActivity.
        val substitute = `object` as MessageSearchActivity
        substitute.mTargetId =
            if (substitute.intent.extras == null) substitute.mTargetId else substitute.intent.extras!!.getString(
                "mTargetId",
                substitute.mTargetId
            )
        substitute.mSessionTypeStr =
            if (substitute.intent.extras == null) substitute.mSessionTypeStr else substitute.intent.extras!!.getString(
                "mSessionTypeStr",
                substitute.mSessionTypeStr
            )
        substitute.name =
            if (substitute.intent.extras == null) substitute.name else substitute.intent.extras!!.getString(
                "name",
                substitute.name
            )
        substitute.avatar =
            if (substitute.intent.extras == null) substitute.avatar else substitute.intent.extras!!.getString(
                "avatar",
                substitute.avatar
            )
        substitute.content =
            if (substitute.intent.extras == null) substitute.content else substitute.intent.extras!!.getString(
                "content",
                substitute.content
            )
    }
}
