/*
 * Builds a plain vertical dialog in code and refreshes its texts each time it is shown. show
 * clears the message and subtitle, so feedback from an earlier attempt does not linger. While the
 * reader reports, the caller then updates them through setMessage and setSubtitle.
 */
package biometric

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.view.Gravity
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

/**
 * The dialog shown while FingerprintManager waits for a finger: title, subtitle, a message that
 * follows the reader's feedback, and the negative button that closes it.
 */
class BiometricDialog(context: Context) : Dialog(context) {
    private val titleView = TextView(context)
    private val subtitleView = TextView(context)
    private val messageView = TextView(context)
    private val negativeButton = Button(context)

    init {
        // Converts 24 dp to pixels, so at density 2.0 each side gets 48 px of padding.
        val padding = (24 * context.resources.displayMetrics.density).toInt()
        setContentView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            setPadding(padding, padding, padding, padding)
            addView(titleView)
            addView(subtitleView)
            addView(messageView)
            addView(negativeButton)
        })
        // The negative button only dismisses, and any reaction runs through the dismiss listener
        // that show installs.
        negativeButton.setOnClickListener { dismiss() }
    }

    /** Shows the config's texts; onDismiss runs when the dialog closes. */
    fun show(context: Context, config: BiometricConfig, onDismiss: (DialogInterface?) -> Unit) {
        titleView.text = config.title
        negativeButton.text = config.negativeButtonText
        setMessage("")
        setSubtitle(null)
        setOnDismissListener { onDismiss(it) }
        show()
    }

    fun setMessage(message: String) {
        messageView.text = message
    }

    fun setSubtitle(subtitle: String?) {
        subtitleView.text = subtitle ?: ""
    }
}
