/*
 * Each helper hands off to the EditText extensions or builds on them. setupAmountInput replaces
 * any filters already on the field. Each setOnDebounceListener call keeps its own handler and
 * pending runnable in a closure, so two calls on one field run two independent timers.
 */
package edittext

import android.os.Handler
import android.os.Looper
import android.text.InputFilter
import android.text.InputType
import android.widget.EditText

/** Static forms of the EditText extensions, plus the amount and debounced-search set-ups. */
object EditTextHelper {

    /** Pause in typing after which a debounced listener fires. */
    private const val DEBOUNCE_MS = 500L

    fun getText(editText: EditText): String = editText.textString()

    fun onTextChanged(editText: EditText, action: (String) -> Unit) {
        editText.onTextChanged(action)
    }

    /** Decimal amount input: digits with at most one '.', which can't come first. */
    fun setupAmountInput(editText: EditText) {
        editText.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        // Builds the text the edit would leave and returns null to keep the edit or "" to drop it:
        // typing '.' after "12" gives "12." and passes, while ".5" or a second '.' is refused;
        // clearing the field is allowed.
        editText.filters = arrayOf(InputFilter { source, start, end, dest, dstart, dend ->
            val result = dest.subSequence(0, dstart).toString() +
                    source.subSequence(start, end) + dest.subSequence(dend, dest.length)
            if (result.isEmpty() || Regex("\\d+(\\.\\d*)?").matches(result)) null else ""
        })
    }

    /** Calls [action] with the text once typing has paused for [DEBOUNCE_MS]. */
    fun setOnDebounceListener(editText: EditText, action: (String) -> Unit) {
        val handler = Handler(Looper.getMainLooper())
        var pending: Runnable? = null
        // Each change cancels the runnable still queued on the main looper, so only the text left
        // after a 500 ms pause reaches action.
        editText.onTextChanged { text ->
            pending?.let { handler.removeCallbacks(it) }
            val run = Runnable { action(text) }
            pending = run
            handler.postDelayed(run, DEBOUNCE_MS)
        }
    }
}
