package io.rong.debox.ui

import com.app.common.utils.animBtmToTop
import com.app.common.utils.animTopToBtm

/**
 * When invoked, animates the activity's follow layout with animTopToBtm(0) if visible is true,
 * otherwise with animBtmToTop(8).
 */
class ShowFollowLayoutAction(private val visible: Boolean, private val activity: MessageListActivity) : () -> Unit {
    override fun invoke() {
        if (visible) activity.binding.followLayout.animTopToBtm(0) else activity.binding.followLayout.animBtmToTop(8);
    }
}
