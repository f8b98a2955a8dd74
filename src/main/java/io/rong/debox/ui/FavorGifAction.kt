/*
 * Adds a GIF to favourites. It shows the success toast first, then asks EmojiRepository to store
 * the GIF, and on completion announces the change on the event bus.
 */
package io.rong.debox.ui

import com.app.base.business.network.entity.dao.EmojiGifEntity
import com.app.business.base.module.R
import com.app.common.utils.ToastUtil
import com.jeremyliao.liveeventbus.LiveEventBus
import emoji.EmojiRepository
import event.EmojiEvent

internal class FavorGifAction(private val activity: MessageListActivity) : Function1<EmojiGifEntity?, Unit> {
    override fun invoke(emojiGif: EmojiGifEntity?) {
        ToastUtil.showMessage(activity.mActivity.getString(R.string.favor_success))
        EmojiRepository.instance()
            .add(emojiGif) {
                // The EmojiEvent is posted 200 ms later on the activity handler, keyed by the
                // event's class name.
                activity.handler.postDelayed({
                    LiveEventBus.get(
                        EmojiEvent::class.simpleName.toString(), EmojiEvent::class.java
                    ).post(EmojiEvent())
                }, 200)
            }
    }
}
