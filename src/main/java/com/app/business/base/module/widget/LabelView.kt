/*
 * Shows a horizontal row of user labels as text chips, each taking its text, text color and
 * background color from the label data. setData and setBigData fill the same adapter and hide the
 * whole view when the list is null or empty. They differ only in the bigData flag, which the
 * adapter reads while binding each item to choose between a larger 11sp chip and a compact 8sp
 * one. Because the flag is read at bind time, whichever method was called last decides the style
 * of items bound after it.
 */
package com.app.business.base.module.widget

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.base.business.network.entity.dao.UserLabel
import com.app.business.base.module.R
import com.app.business.base.module.databinding.LayoutLabelViewBinding
import com.app.common.utils.DisplayUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class LabelView(val ctx: Context, attributeSet: AttributeSet) :
    LinearLayoutCompat(ctx, attributeSet) {
    private val binding: LayoutLabelViewBinding

    private var adapter: LabelIconAdapter? = null

    /**
     * One flag is shared by all items; it is set before setList so that the binding triggered by
     * setList sees the new value.
     */
    private var bigData = false

    init {
        val layoutInflater = LayoutInflater.from(context)
        binding = LayoutLabelViewBinding.inflate(layoutInflater, this, true)
        val layoutManager = LinearLayoutManager(context).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }
        binding.rvList.layoutManager = layoutManager
        adapter = LabelIconAdapter()
        binding.rvList.adapter = adapter
    }


    /**
     * Larger style: 11sp text, 6dp by 1dp padding and an 8dp gap after each chip. On a null or
     * empty list the view is hidden, and the flag and the shown list are left as they were.
     */
    fun setBigData(list: List<UserLabel>?) {
        if (!list.isNullOrEmpty()) {
            bigData = true
            visibility = View.VISIBLE
            adapter?.setList(list)
        } else {
            visibility = View.GONE
        }
    }

    /**
     * Compact style: 8sp text, 5dp horizontal padding, no vertical padding and a 5dp gap after
     * each chip.
     */
    fun setData(list: List<UserLabel>?) {
        if (!list.isNullOrEmpty()) {
            bigData = false
            visibility = View.VISIBLE
            adapter?.setList(list)
        } else {
            visibility = View.GONE
        }
    }

    private val isBigData get() = bigData

    inner class LabelIconAdapter : BaseQuickAdapter<UserLabel, BaseViewHolder>(
        R.layout.item_label_view
    ) {
        override fun convert(holder: BaseViewHolder, item: UserLabel) {
            val baseLayout = holder.getView<FrameLayout>(R.id.baseLayout)
            // The cast needs the item root to sit directly in the RecyclerView; its right margin
            // sets the gap between chips.
            val layoutParams = baseLayout.layoutParams as RecyclerView.LayoutParams
            val tvLabel = holder.getView<TextView>(R.id.tvLabelView)
            tvLabel.text = item.label
            // fontColor and bgColor must be strings that Color.parseColor accepts, such as
            // #RRGGBB; anything else makes it throw IllegalArgumentException.
            tvLabel.setTextColor(Color.parseColor(item.fontColor))
            if (isBigData) {
                tvLabel.setBackgroundResource(R.drawable.round_label_view_bg)
                tvLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11F)
                tvLabel.setTypeface(null, Typeface.NORMAL)
                tvLabel.setPadding(
                    DisplayUtils.dp2px(6F),
                    DisplayUtils.dp2px(1F),
                    DisplayUtils.dp2px(6F),
                    DisplayUtils.dp2px(1F)
                )
                layoutParams.rightMargin = DisplayUtils.dp2px(8F)
            } else {
                tvLabel.setBackgroundResource(R.drawable.round_label_view_bg)
                tvLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 8F)
                tvLabel.setTypeface(null, Typeface.NORMAL)
                tvLabel.setPadding(
                    DisplayUtils.dp2px(5F),
                    DisplayUtils.dp2px(0F),
                    DisplayUtils.dp2px(5F),
                    DisplayUtils.dp2px(0F)
                )
                layoutParams.rightMargin = DisplayUtils.dp2px(5F)
            }
            // The cast needs the background set just above to be a GradientDrawable; setColor then
            // fills it with the item's color.
            val background = tvLabel.background as GradientDrawable
            background.setColor(Color.parseColor(item.bgColor))
        }

    }
}
