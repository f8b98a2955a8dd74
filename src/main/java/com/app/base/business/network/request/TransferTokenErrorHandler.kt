/*
 * Token transfer error callback taking an Int code and a String it ignores.
 */
package com.app.base.business.network.request

internal val TransferTokenErrorHandler = lambda@{ code: Int, _: String ->

}
