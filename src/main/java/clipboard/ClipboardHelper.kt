/*
 * Replaces the primary clip with plain text under the given label, using the application context.
 */
package clipboard

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import appcontext.AppContextHolder

/** Puts text on the system clipboard. */
object ClipboardHelper {

    fun copy(label: String, text: String?) {
        val clipboard = AppContextHolder.app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Null text is stored as an empty clip.
        clipboard.setPrimaryClip(ClipData.newPlainText(label, text ?: ""))
    }
}
