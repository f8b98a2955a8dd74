/*
 * A full-width popup listing every SessionPopMoreType as an icon-and-title row; a tapped row's
 * type goes to the listener set through setOnSelectListener. The content is built once in init.
 * showAsDropDown resizes the window on every showing so it reaches from the anchor's bottom to the
 * bottom of the screen.
 */
package popup

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.business.base.module.databinding.LayoutPopwinSessionMoreBinding
import com.app.business.base.module.enums.SessionPopMoreType
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teldavex.wallet.dao.R

/**
 * The more menu of the DAO tab: create a DAO, scan, create a small group. A tap passes the entry
 * to the select listener.
 */
class SessionPopMoreWindow(private val ctx: Context) : PopupWindow(ctx) {

    /**
     * Starts as a no-op, so taps before setOnSelectListener do nothing.
     */
    private var listener: (SessionPopMoreType) -> Unit = {}

    init {
        // The transparent background keeps the area around the rows see-through.
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        // Focusable plus outside-touchable lets a touch outside the window or the back key dismiss
        // it.
        isFocusable = true
        isOutsideTouchable = true
        isTouchable = true
        val binding = LayoutPopwinSessionMoreBinding.inflate(LayoutInflater.from(ctx))
        // The root fills the popup around the list, so a tap on empty space closes the window.
        binding.rootView.setOnClickListener { dismiss() }
        binding.rvList.layoutManager = LinearLayoutManager(ctx)
        val adapter = ListItemAdapter()
        binding.rvList.adapter = adapter
        // Rows follow the enum's declaration order, so reordering the enum reorders the menu.
        adapter.setList(SessionPopMoreType.values().toList())
        // The window stays open after a tap unless the listener dismisses it.
        adapter.setOnItemClickListener { _, _, position -> listener(adapter.data[position]) }
        contentView = binding.root
        animationStyle = R.style.AnimationMainTitleMore
    }

    fun setOnSelectListener(listener: (SessionPopMoreType) -> Unit) {
        // A later call replaces the earlier listener.
        this.listener = listener
    }

    override fun showAsDropDown(anchor: View) {
        val rect = Rect()
        // The rect holds the anchor's visible area in screen coordinates.
        anchor.getGlobalVisibleRect(rect)
        // The transparent root covers everything below the anchor, so a tap there dismisses.
        height = anchor.resources.displayMetrics.heightPixels - rect.bottom
        super.showAsDropDown(anchor)
    }

    private inner class ListItemAdapter :
        BaseQuickAdapter<SessionPopMoreType, BaseViewHolder>(R.layout.item_session_pop_more) {
        override fun convert(holder: BaseViewHolder, item: SessionPopMoreType) {
            // The divider is hidden only on the first row.
            holder.setGone(R.id.viewLine, getItemPosition(item) == 0)
            // A new SessionPopMoreType needs its own branch here; otherwise this method sets no
            // icon or title for its row.
            when (item) {
                SessionPopMoreType.CREATE_DAO -> {
                    holder.setImageResource(R.id.ivIcon, R.mipmap.icon_default_dao)
                    holder.setText(R.id.tvTitle, ctx.getString(R.string.dao_create))
                }
                SessionPopMoreType.CREATE_SMALL_GROUP -> {
                    holder.setImageResource(R.id.ivIcon, R.mipmap.icon_share_create_img)
                    holder.setText(R.id.tvTitle, ctx.getString(R.string.create_small_group))
                }
                SessionPopMoreType.SCAN -> {
                    holder.setImageResource(R.id.ivIcon, R.mipmap.icon_main_scan)
                    holder.setText(R.id.tvTitle, ctx.getString(R.string.scan_str))
                }
            }
        }
    }
}
