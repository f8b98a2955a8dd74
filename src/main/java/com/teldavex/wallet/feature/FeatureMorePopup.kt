/*
 * A PopupWindow showing a vertical list of FeatureMoreType actions, built once in the constructor
 * from the list it is given. The init block inflates layout_popwin_more, attaches a quick adapter
 * to its rvList and routes item clicks to the listener field. setOnSelectListener may be called at
 * any time after construction because the click handler reads the field when a tap happens.
 * showAsDropDown stretches the window from the anchor's bottom edge to the bottom of the screen
 * before showing it.
 */
package com.teldavex.wallet.feature

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.business.base.module.enums.FeatureMoreType
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * The more menu of a post's details: one row per action the page allows; a tap passes the action
 * to the select listener.
 */
class FeatureMorePopup(private val ctx: Context, list: List<FeatureMoreType>) : PopupWindow(ctx) {

    /**
     * The default does nothing, so taps before setOnSelectListener is called are ignored.
     * Selecting an item does not dismiss the window here.
     */
    private var listener: (FeatureMoreType) -> Unit = {}

    init {
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Width stays WRAP_CONTENT. Height is replaced by the screen-based value whenever
        // showAsDropDown(View) runs.
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        // Focusable plus outside-touchable lets a touch outside the window or the back key dismiss
        // it.
        isFocusable = true
        isOutsideTouchable = true
        isTouchable = true
        val view = LayoutInflater.from(ctx).inflate(R.layout.layout_popwin_more, null)
        // The root fills the popup around the list, so a tap on empty space closes the window.
        view.setOnClickListener { dismiss() }
        // The !! throws at construction if layout_popwin_more has no rvList.
        val recyclerView = view.findViewById<RecyclerView>(R.id.rvList)!!
        recyclerView.layoutManager = LinearLayoutManager(ctx)
        val adapter = ListItemAdapter()
        recyclerView.adapter = adapter
        adapter.setList(list)
        // The listener is looked up on each tap rather than captured now, so a listener set later
        // still receives the selection.
        adapter.setOnItemClickListener { _, _, position -> listener(adapter.data[position]) }
        contentView = view
        // The animation style is set after contentView, once the window is fully configured.
        animationStyle = R.style.AnimationMainTitleMore
    }

    fun setOnSelectListener(listener: (FeatureMoreType) -> Unit) {
        this.listener = listener
    }

    override fun showAsDropDown(anchor: View) {
        val rect = Rect()
        // The anchor's visible rectangle is in screen coordinates, so rect.bottom is its bottom
        // edge measured from the top of the screen.
        anchor.getGlobalVisibleRect(rect)
        // The transparent root covers everything below the anchor, so a tap there dismisses.
        height = anchor.resources.displayMetrics.heightPixels - rect.bottom
        // Only this one-argument overload is overridden. Calling the other showAsDropDown
        // overloads directly skips the height change.
        super.showAsDropDown(anchor)
    }

    private inner class ListItemAdapter : BaseQuickAdapter<FeatureMoreType, BaseViewHolder>(R.layout.item_feature_more) {
        override fun convert(holder: BaseViewHolder, item: FeatureMoreType) {
            // The divider is hidden only on the first row.
            holder.setGone(R.id.viewLine, getItemPosition(item) == 0)
            // This when has no else branch and is used as a value, so it must cover every
            // FeatureMoreType. A new constant will not compile until it is mapped here.
            val strId = when (item) {
                FeatureMoreType.TOP -> R.string.feature_top
                FeatureMoreType.CANCEL_TOP -> R.string.feature_cancel_top
                FeatureMoreType.EDIT -> R.string.edit
                FeatureMoreType.PUBLIC -> R.string.public_text
                FeatureMoreType.PRIVATE -> R.string.private_text
                FeatureMoreType.PUBLISH -> R.string.publish
                FeatureMoreType.WITHDRAW -> R.string.feature_withdraw
                FeatureMoreType.SHARED -> R.string.share
                FeatureMoreType.REPORT -> R.string.report
                FeatureMoreType.DELETE -> R.string.delete
            }
            // Each action's label is resolved through the popup's own context.
            holder.setText(R.id.tvTitle, ctx.getString(strId))
        }
    }
}
