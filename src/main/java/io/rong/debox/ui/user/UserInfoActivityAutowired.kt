/*
 * Copies the route extras targetId, userId, title and mSessionTypeStr from a UserInfoActivity's
 * launch intent into its fields. A field keeps its current value when the intent has no extras
 * bundle or the key is absent.
 */
package io.rong.debox.ui.user

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Autowired信息自动注入
 */
class `UserInfoActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    /**
     * target must be a UserInfoActivity, or the cast throws; this has to run before initView reads
     * these fields.
     */
    override fun inject(target: Any) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        val stringValue = target as UserInfoActivity
        //target 赋值
        stringValue.targetId =
            if (null == stringValue.intent.extras) stringValue.targetId else stringValue.intent
                .extras!!.getString("targetId", stringValue.targetId)
        stringValue.userId =
            if (null == stringValue.intent.extras) stringValue.userId else stringValue.intent
                .extras!!.getString("userId", stringValue.userId)
        stringValue.title =
            if (null == stringValue.intent.extras) stringValue.title else stringValue.intent
                .extras!!.getString("title", stringValue.title)
        stringValue.mSessionTypeStr =
            if (null == stringValue.intent.extras) stringValue.mSessionTypeStr else stringValue.intent
                .extras!!.getString("mSessionTypeStr", stringValue.mSessionTypeStr)
    }
}
