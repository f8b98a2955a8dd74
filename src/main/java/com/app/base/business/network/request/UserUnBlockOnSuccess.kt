/*
 * Singleton callback accepting any nullable value; its body ignores the value.
 */
package com.app.base.business.network.request

object UserUnBlockOnSuccess : (Any?) -> Unit {

    override operator fun invoke(t: Any?) {

    }
}
