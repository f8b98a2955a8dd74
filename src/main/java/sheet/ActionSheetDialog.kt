/*
 * A builder-style bottom sheet. builder() must run first, because it creates the binding and the
 * dialog that the other calls use. The add calls queue rows in items, and show() turns them into
 * views and shows the dialog. A tap on a row reports its position in items and then closes the
 * sheet.
 */
package sheet

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.app.common.databinding.ItemSheetBinding
import com.app.common.databinding.LayoutAlterSheetBinding

/** Colour of an action sheet row's text. */
enum class SheetItemColor(val color: String) {
    /**
     * Holds a colour string that Color.parseColor reads when the rows are drawn.
     */
    Blue("#037BFF")
}

/** One row of an action sheet: its text and colour. */
class SheetItem(val value: String, val color: SheetItemColor)

/**
 * Bottom sheet listing rows of text with a cancel button under them; a tap on a row closes the
 * sheet and reports the row's index.
 */
class ActionSheetDialog(private val context: Context) {

    /**
     * Because these are lateinit, setCancelable, setCanceledOnTouchOutside and show throw if
     * builder() has not run.
     */
    private lateinit var dialog: Dialog
    private lateinit var binding: LayoutAlterSheetBinding
    private val items = ArrayList<SheetItem>()
    private var onItemClick: ((Int) -> Unit)? = null

    fun builder(): ActionSheetDialog {
        binding = LayoutAlterSheetBinding.inflate(LayoutInflater.from(context))
        // Setting the screen width as the minimum lets the sheet span the whole display inside the
        // dialog window.
        binding.root.minimumWidth = context.resources.displayMetrics.widthPixels
        binding.tvTitle.visibility = View.GONE
        // dialog is assigned a few lines below. The listener reads it only on click, after
        // builder() has returned.
        binding.tvCancel.setOnClickListener { dialog.dismiss() }
        dialog = Dialog(context)
        dialog.setContentView(binding.root)
        dialog.window?.let {
            it.setGravity(Gravity.START or Gravity.BOTTOM)
            // A transparent window background lets the layout's own background show instead of the
            // dialog frame.
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            it.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        return this
    }

    fun addSheetItem(text: String, color: SheetItemColor): ActionSheetDialog {
        items.add(SheetItem(text, color))
        return this
    }

    fun addSheetItems(list: List<SheetItem>): ActionSheetDialog {
        items.addAll(list)
        return this
    }

    fun setCancelable(cancelable: Boolean): ActionSheetDialog {
        dialog.setCancelable(cancelable)
        return this
    }

    fun setCanceledOnTouchOutside(cancel: Boolean): ActionSheetDialog {
        dialog.setCanceledOnTouchOutside(cancel)
        return this
    }

    fun setOnItemClickListener(listener: (Int) -> Unit): ActionSheetDialog {
        onItemClick = listener
        return this
    }

    fun show() {
        // Rows are rebuilt from items on every show, so showing again after adding items does not
        // duplicate the old rows.
        binding.layoutContent.removeAllViews()
        items.forEachIndexed { index, item ->
            val row = ItemSheetBinding.inflate(LayoutInflater.from(context), binding.layoutContent, false)
            row.tvSheet.text = item.value
            row.tvSheet.setTextColor(Color.parseColor(item.color.color))
            // The first row hides its divider line, and every later row shows one.
            row.line.visibility = if (index == 0) View.GONE else View.VISIBLE
            row.root.setOnClickListener {
                // The listener runs before dismiss. With no listener set, a tap only closes the
                // sheet.
                onItemClick?.invoke(index)
                dialog.dismiss()
            }
            binding.layoutContent.addView(row.root)
        }
        dialog.show()
    }
}
