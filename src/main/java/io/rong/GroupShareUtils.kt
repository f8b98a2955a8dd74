/*
 * Fetches a group invite code and opens the share dialog with a share link built from that code.
 * onStart runs before the request is made. onFinish is handed to daoShareCode as its second
 * callback, so that request decides when it runs.
 */
package io.rong

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.app.base.business.network.entity.dao.GroupInfo
import com.app.base.business.network.request.HttpDaoRequest
import com.app.business.base.module.ov.ShareEntity
import launcher.AppLauncher
import config.UrlConfig

/**
 * @Description 邀请好友
 */
object GroupShareUtils {
    fun share(
        activity: FragmentActivity,
        targetId: String,
        info: GroupInfo?,
        onStart: () -> Unit = {},
        onFinish: () -> Unit = {},
    ) {
        onStart.invoke()
        HttpDaoRequest.daoShareCode(activity.lifecycleScope, targetId, { code ->
            AppLauncher.of("GroupShareUtils")
                .attach(activity)
                .delay(300)
                .task {
                    //发送邀请逻辑
                    val url = String.format(
                        UrlConfig.shareUrlFormat(),
                        code?.invite_code
                    )
                    // The share entity carries type 0, the group info, and the URL made by filling
                    // shareUrlFormat with the invite code.
                    val shareEntity = ShareEntity().also {
                        it.type = 0
                        it.group = info
                        it.url = url
                    }
                    ShareDialogFragment.show(activity, shareEntity)
                }
                .start()

        }) {
            onFinish.invoke()
        }
    }
}
