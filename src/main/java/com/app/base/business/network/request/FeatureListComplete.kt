/*
 * Holds a completion callback that takes no arguments and does nothing.
 */
package com.app.base.business.network.request

private val featureListComplete: () -> Unit = { }
