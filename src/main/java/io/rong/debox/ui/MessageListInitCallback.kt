/*
 * Implements the () -> Unit function type, so an instance can be passed wherever such a lambda is
 * expected.
 */
package io.rong.debox.ui

class MessageListInitCallback : () -> Unit {
    // No-op callback.
    override fun invoke() {
    }
}
