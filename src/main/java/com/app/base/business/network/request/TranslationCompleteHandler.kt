/*
 * Zero-argument completion callback for translation; invoking it has no effect.
 */
package com.app.base.business.network.request

internal val TranslationCompleteHandler = lambda@{

}
