/*
 * Copies a GroupDaoNoticeActivity's launch extras into its matching fields. inject casts the
 * target, then reads each string and boolean extra by the field's own name, keeping the field's
 * current value as the default.
 */
package io.rong.debox.ui.setting

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `GroupDaoNoticeActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val activity = target as GroupDaoNoticeActivity
        // If the extras bundle itself is null, the safe call yields null and the elvis keeps the
        // existing value, so the field's initializer survives a launch with no extras.
        activity.mTargetId = activity.intent.extras?.getString("mTargetId", activity.mTargetId) ?: activity.mTargetId
        activity.mSessionTypeStr = activity.intent.extras?.getString("mSessionTypeStr", activity.mSessionTypeStr) ?: activity.mSessionTypeStr
        activity.content = activity.intent.extras?.getString("content", activity.content) ?: activity.content
        activity.isManager = activity.intent.getBooleanExtra("isManager", activity.isManager)
        activity.isNote = activity.intent.getBooleanExtra("isNote", activity.isNote)
    }
}
