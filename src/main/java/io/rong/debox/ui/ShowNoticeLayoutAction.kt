package io.rong.debox.ui

import com.app.common.utils.animBtmToTop
import com.app.common.utils.animTopToBtm

/**
 * When invoked, animates the activity's fLNotice layout with animTopToBtm(0) if visible is true,
 * otherwise with animBtmToTop(8).
 */
class ShowNoticeLayoutAction(private val visible: Boolean, private val activity: MessageListActivity) : () -> Unit {
    override fun invoke() {
        if (visible) activity.binding.fLNotice.animTopToBtm(0) else activity.binding.fLNotice.animBtmToTop(8);
    }
}
