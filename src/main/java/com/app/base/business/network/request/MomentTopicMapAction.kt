/*
 * No-op callback: invoke accepts a nullable String map, null included, and ignores it.
 */
package com.app.base.business.network.request

import kotlin.jvm.functions.Function1

internal data object MomentTopicMapAction : Function1<HashMap<String, String>?, Unit> {
    override fun invoke(p1: HashMap<String, String>?) {}
}
