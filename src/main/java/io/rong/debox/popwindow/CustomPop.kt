/*
 * A PopupWindow around a horizontal RecyclerView whose rows come from items; callers addItem in
 * display order, set a listener, then call show, which measures the content to pick a side, shows
 * the arrow for that side and measures again before placing the popup centred on the anchor.
 */
package io.rong.debox.popwindow

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.rong.imkit.debox.databinding.ItemSelectTextPopBinding
import io.rong.imkit.debox.databinding.PopOperateBinding

/**
 * Row of icon + label actions shown over (or, with [showBelow] or too little room above, under)
 * [anchor], with an arrow pointing at it. A tap reports the action's index and closes the popup.
 */
class CustomPop(context: Context, private val anchor: View, private val showBelow: Boolean) :
    PopupWindow(context) {

    /** Told which action was tapped, by its index in the order the actions were added. */
    interface onSeparateItemClickListener {
        fun onClick(index: Int)
    }

    private val binding = PopOperateBinding.inflate(LayoutInflater.from(context))
    private val items = ArrayList<Pair<Int, String>>()
    private var listener: onSeparateItemClickListener? = null

    init {
        contentView = binding.root
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Focusable plus outside-touchable lets a tap outside or the back key dismiss the popup.
        isFocusable = true
        isOutsideTouchable = true
        binding.rvContent.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.rvContent.adapter = ItemAdapter()
    }

    fun addItem(iconRes: Int, title: String) {
        items.add(iconRes to title)
        // Each add refreshes just the new row, so items may be added before or after the popup is
        // shown.
        binding.rvContent.adapter?.notifyItemInserted(items.size - 1)
    }

    fun setOnSelectItemClickListener(listener: onSeparateItemClickListener) {
        this.listener = listener
    }

    fun show() {
        val root = binding.root
        root.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        val location = IntArray(2).also { anchor.getLocationInWindow(it) }
        // Below when asked, or when the anchor's top in the window is less than the popup's
        // height; e.g. an anchor at y 120 with a 150 px popup opens below.
        val below = showBelow || location[1] < root.measuredHeight
        binding.ivArrow.visibility = if (below) View.GONE else View.VISIBLE
        binding.ivArrowUp.visibility = if (below) View.VISIBLE else View.GONE
        // Measured again because swapping the arrows changes the content's size.
        root.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        // Half the width difference centres the popup on the anchor; a 100 px anchor and a 300 px
        // popup give x = -100.
        val x = (anchor.width - root.measuredWidth) / 2
        // showAsDropDown puts the popup under the anchor at y 0, so moving up by both heights
        // places it just above.
        val y = if (below) 0 else -(anchor.height + root.measuredHeight)
        showAsDropDown(anchor, x, y)
    }

    private inner class Holder(val item: ItemSelectTextPopBinding) : RecyclerView.ViewHolder(item.root)

    private inner class ItemAdapter : RecyclerView.Adapter<Holder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
            Holder(ItemSelectTextPopBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun getItemCount(): Int = items.size

        override fun onBindViewHolder(holder: Holder, position: Int) {
            holder.item.ivPopIcon.setImageResource(items[position].first)
            holder.item.tvPopFunc.text = items[position].second
            holder.item.llPopItem.setOnClickListener {
                // Reports the row's current adapter position, which matches its index in items,
                // then closes the popup.
                listener?.onClick(holder.bindingAdapterPosition)
                dismiss()
            }
        }
    }
}
