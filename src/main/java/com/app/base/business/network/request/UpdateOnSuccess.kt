/*
 * No-op success callback; it ignores the VersionEntity, which may be null.
 */
package com.app.base.business.network.request

import com.app.base.business.network.entity.mine.VersionEntity

val UpdateOnSuccess: (VersionEntity?) -> Unit = {}
