/*
 * Holds a second completion callback, also taking no arguments and doing nothing.
 */
package com.app.base.business.network.request

private val featureListCompleteAlt: () -> Unit = { }
