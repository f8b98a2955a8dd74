/*
 * Translation error callback taking an Int code and a String it ignores.
 */
package com.app.base.business.network.request

internal val TranslationErrorHandler = lambda@{ code: Int, _: String ->

}
