/*
 * Injects the routed target id into GroupSettingActivity.
 */
package io.rong.debox.ui.setting

import com.alibaba.android.arouter.facade.template.ISyringe

/**
 * Copies the routed extras into the activity's fields; a missing extra keeps the field's current
 * value.
 */
class `GroupSettingActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any) {
        val substitute = target as GroupSettingActivity
        // Null extras and a missing key both fall through to the activity's current mTargetId.
        substitute.mTargetId = substitute.intent.extras?.getString("mTargetId", substitute.mTargetId) ?: substitute.mTargetId
    }
}
