/*
 * Wraps an AlertDialog single-choice list in one call.
 */
package selector

import android.content.Context
import androidx.appcompat.app.AlertDialog

/** Single-choice list with the current value checked; a pick closes it and reports index and text. */
object SelectorDialog {

    fun showSelector(context: Context, current: String?, list: List<String>, onSelected: (Int, String) -> Unit) {
        // indexOf gives -1 when current is null or not in list, which leaves no item checked. With
        // duplicates, the first match is checked.
        AlertDialog.Builder(context)
            .setSingleChoiceItems(list.toTypedArray(), list.indexOf(current)) { dialog, which ->
                dialog.dismiss()
                onSelected(which, list[which])
            }
            .show()
    }
}
