/*
 * A no-argument function object; its invoke has an empty body and returns Unit.
 */
package com.app.base.business.network.request

object MineDaoListDone : () -> Unit {
    override fun invoke() {
    }
}
