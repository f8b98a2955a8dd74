/*
 * Do-nothing callback for view model hooks that need no reaction.
 */
package io.rong.debox.ui

internal object ViewModelNoopAction : Function0<Unit> {
    override fun invoke() {
    }
}
