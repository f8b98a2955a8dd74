/*
 * A callback that takes an Int code and a String error, ignores both, and does nothing.
 */
package com.app.base.business.network.request

val FeatureCommentError: (Int, String) -> Unit = { code, error ->

}
