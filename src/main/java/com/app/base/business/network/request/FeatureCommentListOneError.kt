/*
 * A callback that takes an Int code and a String error but ignores both and does nothing.
 */
package com.app.base.business.network.request

val FeatureCommentListOneError: (Int, String) -> Unit = { code, error ->

}
