/*
 * Offers two ways to bring an item to the top: an instant jump and an animated scroll that snaps
 * to the start.
 */
package scroll

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

/** Brings a RecyclerView item to the top of the list. */
object RecyclerScroller {

    /** Jumps so that item [position] is the first one shown. */
    fun scrollToPosition(recyclerView: RecyclerView, position: Int) {
        val manager = recyclerView.layoutManager
        if (manager is LinearLayoutManager) {
            // Offset 0 pins the item's top edge to the list's top. The plain scrollToPosition
            // fallback only makes the item visible, possibly at the bottom.
            manager.scrollToPositionWithOffset(position, 0)
        } else {
            recyclerView.scrollToPosition(position)
        }
    }

    /** Scrolls smoothly until item [index] is the first one shown. */
    fun smoothScrollBy(recyclerView: RecyclerView, index: Int) {
        val scroller = object : LinearSmoothScroller(recyclerView.context) {
            // Only the vertical preference is set, so horizontal lists keep the default snap.
            override fun getVerticalSnapPreference(): Int = SNAP_TO_START
        }
        scroller.targetPosition = index
        // Nothing scrolls when no layout manager is attached.
        recyclerView.layoutManager?.startSmoothScroll(scroller)
    }
}
