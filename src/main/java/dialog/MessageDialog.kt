/*
 * Wraps a platform Dialog around the alert layout binding; setters change the views or store
 * callbacks and return this for chaining, and show() displays it. Both button listeners are set
 * once in init and call whichever action is stored at tap time, so actions may be set in any order
 * before the tap.
 */
package dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.app.common.databinding.LayoutAlertDialogBinding

/**
 * Alert with a title, a message and confirm/cancel buttons. Each button runs its action and
 * closes the alert; [singleButton] leaves only the confirm button.
 */
class MessageDialog(private val context: Context) {

    private val dialog: Dialog
    private val binding: LayoutAlertDialogBinding = LayoutAlertDialogBinding.inflate(LayoutInflater.from(context))
    /**
     * Default to doing nothing, so a button without an action only closes the alert.
     */
    private var onPositive: () -> Unit = {}
    private var onNegative: () -> Unit = {}

    init {
        dialog = Dialog(context)
        dialog.setContentView(binding.root)
        dialog.window?.let {
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // 80% of the screen width, 864 px on a 1080 px screen; the height wraps the content.
            it.setLayout((context.resources.displayMetrics.widthPixels * 0.8).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        binding.confirmBtn.setOnClickListener {
            // The action runs before dismiss, so a dismiss listener fires after it.
            onPositive()
            dialog.dismiss()
        }
        binding.cancelBtn.setOnClickListener {
            onNegative()
            dialog.dismiss()
        }
    }

    fun builder(): MessageDialog = this

    fun setTitle(title: String?): MessageDialog {
        binding.titleTv.text = title
        // A null or empty title hides the title view instead of leaving an empty gap.
        binding.titleTv.visibility = if (title.isNullOrEmpty()) View.GONE else View.VISIBLE
        return this
    }

    fun setMessage(message: String?): MessageDialog {
        binding.contentTv.text = message
        return this
    }

    fun singleButton(): MessageDialog {
        binding.cancelBtn.visibility = View.GONE
        // Hides the divider along with the cancel button.
        binding.imgLine.visibility = View.GONE
        return this
    }

    fun setPositiveAction(action: () -> Unit): MessageDialog {
        onPositive = action
        return this
    }

    fun setNegativeAction(action: () -> Unit): MessageDialog {
        onNegative = action
        return this
    }

    /** Runs however the alert closes. */
    fun setOnDismiss(action: () -> Unit): MessageDialog {
        // Each call replaces the listener set before.
        dialog.setOnDismissListener { action() }
        return this
    }

    fun setCancelable(cancelable: Boolean): MessageDialog {
        dialog.setCancelable(cancelable)
        return this
    }

    fun setCanceledOnTouchOutside(cancel: Boolean): MessageDialog {
        dialog.setCanceledOnTouchOutside(cancel)
        return this
    }

    fun show() {
        dialog.show()
    }
}
