/*
 * Click action that does nothing.
 */
package com.teldavex.wallet.dao

internal object NoOpAction : () -> Unit {
    override fun invoke() {
    }
}
