/*
 * Singleton function object with no arguments; its invoke performs no action.
 */
package com.app.base.business.network.request

object EmojiDelete3 : () -> Unit{
    override fun invoke() {
    }
}
