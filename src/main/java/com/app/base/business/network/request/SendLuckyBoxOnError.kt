/*
 * No-op error callback; it ignores both its Int and String arguments.
 */
package com.app.base.business.network.request

val SendLuckyBoxOnError: (Int, String) -> Unit = { _: Int, _: String -> }
