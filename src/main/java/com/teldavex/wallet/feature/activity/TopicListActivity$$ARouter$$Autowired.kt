/*
 * Fills a TopicListActivity's pageType, momentId and content from the launching intent's "type",
 * "momentId" and "content" extras. Each field keeps its current value when its extra, or the whole
 * extras bundle, is missing.
 */
package com.teldavex.wallet.feature.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `TopicListActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java)
        val substitute = target as TopicListActivity
        // getIntExtra returns the current pageType as the default, so an absent extras bundle
        // needs no separate check here.
        substitute.pageType = substitute.intent.getIntExtra("type", substitute.pageType)
        // The two string fields are guarded against a null extras bundle before getString is
        // called.
        substitute.momentId = if (null == substitute.intent
                .extras) substitute.momentId else substitute.intent
            .extras!!.getString("momentId", substitute.momentId)
        substitute.content = if (null == substitute.intent
                .extras) substitute.content else substitute.intent
            .extras!!.getString("content", substitute.content)
    }
}
