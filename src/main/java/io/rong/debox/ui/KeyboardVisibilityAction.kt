/*
 * Reacts to the soft keyboard showing or hiding. It caches the latest non-zero keyboard height and
 * sizes the input view's menu area from the cache. It then switches to typing mode on show, or
 * closes the menus on hide.
 */
package io.rong.debox.ui

import cache.CacheManager

internal class KeyboardVisibilityAction(private val activity: MessageListActivity) : Function4<Boolean, Int, Int, Int, Unit> {
    override fun invoke(visible: Boolean, statusBarHeight: Int, keyboardHeight: Int, navigationBarHeight: Int) {
        // A zero height keeps the last cached value.
        if (keyboardHeight > 0) {
            CacheManager.get().put("keyboard_height", keyboardHeight)
        }
        if (activity.mChatInputView != null) {
            // 846 is used until any height has been cached.
            val height = CacheManager.get()
                .getInt("keyboard_height", 846) ?: 846
            activity.mChatInputView!!.setMenuContainerHeight(height)
        }
        if (visible) {
            if (activity.mChatInputView != null) {
                activity.mChatInputView!!.showInputMode()
            }
        } else {
            if (activity.mChatInputView != null) {
                activity.mChatInputView!!.dismissMenuLayouts()
            }
        }
    }
}
