/*
 * A callback that takes an Int code and a String error but ignores both, so it does nothing.
 */
package com.app.base.business.network.request

val FeatureCollectError: (Int, String) -> Unit = { code, error ->

}
