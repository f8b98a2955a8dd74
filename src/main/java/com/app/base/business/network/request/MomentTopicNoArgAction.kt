/*
 * No-op callback with no arguments; calling invoke has no effect.
 */
package com.app.base.business.network.request

import kotlin.jvm.functions.Function0

internal data object MomentTopicNoArgAction : Function0<Unit> {
    override fun invoke() {}
}
