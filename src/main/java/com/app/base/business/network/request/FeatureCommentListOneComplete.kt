/*
 * A callback that takes no arguments and has an empty body, so invoking it has no effect.
 */
package com.app.base.business.network.request

val FeatureCommentListOneComplete: () -> Unit = {
}
