/*
 * Fills EmojiGIFPreviewActivity's path field from its intent extras when ARouter injects the
 * activity.
 */
package io.rong.debox.ui.emoji

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `EmojiGIFPreviewActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as EmojiGIFPreviewActivity
        // With no extras the path is left alone; with extras but no path key, getString returns
        // the current path as its default, so the field keeps it.
        substitute.path = if (substitute.intent.extras == null) substitute.path else substitute.intent.extras!!.getString("path", substitute.path)
    }
}
