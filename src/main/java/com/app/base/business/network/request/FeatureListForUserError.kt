/*
 * Holds an error callback whose Int and String arguments are both ignored.
 */
package com.app.base.business.network.request

private val featureListForUserError: (Int, String) -> Unit = { _: Int, _: String -> }
