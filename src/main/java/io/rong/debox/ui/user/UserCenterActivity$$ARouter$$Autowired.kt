/*
 * Copies launch extras into a UserCenterActivity's fields. `inject` first fetches a
 * SerializationService from ARouter into a field. It then casts the target and reads `targetId`,
 * `userId` and `index`. If the key or the bundle is absent, each field keeps its current value.
 */
package io.rong.debox.ui.user

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `UserCenterActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substituteTarget = target as UserCenterActivity
        // When the extras bundle is null the field is left as is. `getString` with a default
        // returns that default for a missing key, so an empty field stays empty.
        substituteTarget.targetId = if (substituteTarget.getIntent()
                .getExtras() == null
        ) substituteTarget.targetId
        else (substituteTarget
            .getIntent().getExtras()!!.getString(
            "targetId", substituteTarget.targetId
        ))!!
        substituteTarget.userId = if (substituteTarget.getIntent()
                .getExtras() == null
        ) substituteTarget.userId
        else (substituteTarget
            .getIntent().getExtras()!!.getString(
            "userId", substituteTarget.userId
        ))!!
        // `getIntExtra` already falls back to the current index when the key is missing, so no
        // bundle check is needed.
        substituteTarget.index =
            substituteTarget.getIntent().getIntExtra("index", substituteTarget.index)
    }
}
