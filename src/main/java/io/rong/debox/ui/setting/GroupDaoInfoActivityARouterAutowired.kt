/*
 * Fills GroupDaoInfoActivity's targetId and shareCode from intent extras with the same keys. When
 * there are no extras or a key is missing, it keeps the field's current value.
 */
package io.rong.debox.ui.setting

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `GroupDaoInfoActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Any target other than GroupDaoInfoActivity makes this cast throw.
        val substitute=target as GroupDaoInfoActivity
        substitute.targetId=substitute.intent.extras?.getString("targetId", substitute.targetId)?:substitute.targetId
        substitute.shareCode=substitute.intent.extras?.getString("shareCode", substitute.shareCode)?:substitute.shareCode
    }
}
