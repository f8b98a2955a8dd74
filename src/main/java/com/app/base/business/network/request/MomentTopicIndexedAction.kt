/*
 * No-op two-argument callback: invoke ignores its Int and String and returns Unit.
 */
package com.app.base.business.network.request

import kotlin.jvm.functions.Function2

internal data object MomentTopicIndexedAction : Function2<Int, String, Unit> {
    override fun invoke(p1: Int, p2: String) {}
}
