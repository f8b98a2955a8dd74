/*
 * No-op success callback; it ignores the LuckyBoxRecord, which may be null.
 */
package com.app.base.business.network.request

import com.app.base.business.network.entity.luckybox.LuckyBoxRecord

val LuckyBoxRecordOnSuccess: (LuckyBoxRecord?) -> Unit = {}
