/*
 * Sets GroupInfoEditActivity's mGroupInfo from the intent's Serializable extra of the same name.
 */
package io.rong.debox.ui.setting

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.app.base.business.network.entity.dao.GroupInfo

class `GroupInfoEditActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as GroupInfoEditActivity
        // This always assigns: a missing extra sets mGroupInfo to null, and an extra of another
        // type throws ClassCastException.
        substitute.mGroupInfo = substitute.intent.getSerializableExtra("mGroupInfo") as GroupInfo?
    }
}
