/*
 * Wraps InputMethodManager. The view-level pair does the work, and the activity-level pair picks
 * the focused view, or the decor view when nothing has focus, and delegates to it.
 */
package com.app.common.utils

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * Shows and hides the soft keyboard for a view or for the focused view of an activity.
 */
object KeyboardUtils {

    fun hideSoftInput(view: View) {
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Hides by the view's window token, so any view in that window will do; flag 0 adds no
        // hide conditions.
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    fun showSoftInput(view: View) {
        // The view is made focusable and focused first, because the input method shows only for
        // the focused view. SHOW_IMPLICIT marks the request as not explicitly made by the user.
        view.isFocusable = true
        view.isFocusableInTouchMode = true
        view.requestFocus()
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    /**
     * Hides the keyboard from the activity's focused view (or its window when nothing has focus).
     */
    fun hindKeyBoard(activity: Activity) {
        val view = activity.currentFocus ?: activity.window.decorView
        hideSoftInput(view)
    }

    fun openKeyboard(activity: Activity) {
        val view = activity.currentFocus ?: activity.window.decorView
        showSoftInput(view)
    }
}
