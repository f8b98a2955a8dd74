/*
 * Kotlin extensions that read a field's trimmed text, report every edit, lock a field against
 * input and show a text length in a TextView; EditTextHelper wraps several of them for static
 * callers.
 */
package edittext

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.TextView

/** The field's current text, trimmed; never null. */
fun EditText.textString(): String = text?.toString()?.trim() ?: ""

/** Calls [action] with the field's new text after every change. */
fun EditText.onTextChanged(action: (String) -> Unit) {
    // Only afterTextChanged does anything, so action gets the whole untrimmed text after each
    // edit, unlike textString, which trims it.
    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {
            action(s?.toString() ?: "")
        }
    })
}

/** Shows the text but takes no input: no focus, no cursor, no keyboard. */
fun EditText.setReadOnly() {
    isFocusable = false
    isFocusableInTouchMode = false
    isCursorVisible = false
    keyListener = null
}

/** Shows how many characters [content] holds, as the counter under an input field. */
fun TextView.setTvContentCount(content: String) {
    text = content.length.toString()
}
