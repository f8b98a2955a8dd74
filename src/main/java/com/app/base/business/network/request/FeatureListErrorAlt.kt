/*
 * Holds a second error callback that likewise ignores its Int and String.
 */
package com.app.base.business.network.request

private val featureListErrorAlt: (Int, String) -> Unit = { _: Int, _: String -> }
