/*
 * No-op success callback; it ignores the LuckyBoxSendResponse, which may be null.
 */
package com.app.base.business.network.request

import com.app.base.business.network.entity.luckybox.LuckyBoxSendResponse

val SendLuckyBoxOnSuccess: (LuckyBoxSendResponse?) -> Unit = {}
