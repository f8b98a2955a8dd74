/*
 * A no-argument function object whose invoke returns Unit without doing anything.
 */
package com.app.base.business.network.request

object MessageNoticeDone : () -> Unit {
    override fun invoke() {
    }
}
