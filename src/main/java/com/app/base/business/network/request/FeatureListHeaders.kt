/*
 * Holds a callback that takes a nullable string-to-string map and ignores it.
 */
package com.app.base.business.network.request

import java.util.HashMap

private val featureListRequestHeaders: (HashMap<String, String>?) -> Unit = { _: HashMap<String, String>? -> }
