/*
 * Translation success callback taking a nullable String result; the empty body ignores it.
 */
package com.app.base.business.network.request

internal val TranslationSuccessHandler = lambda@{ it: String? ->

}
