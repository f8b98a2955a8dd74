/*
 * Wraps the View.onClick extension in a static method for callers that pass the view as an
 * argument.
 */
package ui

import android.view.View
import extension.onClick

/** Static form of the throttled click listener for callers that pass the view as an argument. */
object ViewUtils {

    fun onClick(view: View, action: () -> Unit) {
        view.onClick(action)
    }
}
