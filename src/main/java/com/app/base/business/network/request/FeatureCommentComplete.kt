/*
 * A callback that takes no arguments and has an empty body, so invoking it does nothing.
 */
package com.app.base.business.network.request

val FeatureCommentComplete: () -> Unit = {
}
