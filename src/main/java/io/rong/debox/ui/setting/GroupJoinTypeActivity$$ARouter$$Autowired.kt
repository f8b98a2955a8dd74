/*
 * Fills a GroupJoinTypeActivity from its launch intent by writing the target id string and the
 * serialized GroupInfo straight into the activity's public fields.
 */
package io.rong.debox.ui.setting

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.app.base.business.network.entity.dao.GroupInfo
import com.alibaba.android.arouter.launcher.ARouter

class `GroupJoinTypeActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as GroupJoinTypeActivity
        // With no extras, or no mTargetId key, the field keeps its current value, which is empty
        // by default.
        substitute.mTargetId = if (null == substitute.intent.extras) substitute.mTargetId else substitute.intent.extras!!.getString("mTargetId", substitute.mTargetId)
        substitute.mGroupInfo = substitute.intent.getSerializableExtra("mGroupInfo") as GroupInfo?
    }
}
