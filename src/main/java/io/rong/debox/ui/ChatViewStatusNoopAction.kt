/*
 * Do-nothing callback for chat-status hooks that need no reaction.
 */
package io.rong.debox.ui

internal object ChatViewStatusNoopAction : Function0<Unit> {
    override fun invoke() {
    }
}
