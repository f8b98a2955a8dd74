/*
 * No-op success callback; it ignores the LuckyBoxRob result, which may be null.
 */
package com.app.base.business.network.request

import com.app.base.business.network.entity.luckybox.LuckyBoxRob

val RobLuckyBoxOnSuccess: (LuckyBoxRob?) -> Unit = {}
