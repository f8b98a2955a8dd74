/*
 * Adapter for chat-history search results, with four row layouts keyed by SearchType code; convert
 * fills only conversation rows and chat-record rows. A conversation row shows the conversation's
 * avatar, its name and the search term. A record row shows the sender taken from the message's
 * extra, the send date, and the content with the search term coloured. The host passes the adapter
 * and a position to onItemClick, which routes each kind of row to its destination.
 */
package io.rong.debox.ui

import android.widget.ImageView
import com.alibaba.android.arouter.launcher.ARouter
import com.app.base.business.widget.AvatarGroupView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import image.ImageLoader
import io.rong.debox.IMExtraUserUtils
import io.rong.debox.adapter.models.SearchModel
import io.rong.debox.adapter.models.SearchType
import io.rong.imkit.debox.R
import io.rong.imkit.utils.CharacterParser
import io.rong.imkit.utils.RongDateUtils
import router.UserRouter

/**
 * Chat history search results: conversations that hold matches (a tap searches inside that
 * conversation) and single matching messages (a tap opens the chat at that message).
 */
class HistoryListItemAdapter : BaseMultiItemQuickAdapter<SearchModel, BaseViewHolder>() {

    init {
        // The row layout is chosen by each item's type code, so these calls pair every SearchType
        // with its layout.
        addItemType(SearchType.CONVERSATION.code, R.layout.item_search_conversation)
        addItemType(SearchType.GROUP.code, R.layout.item_search_group)
        addItemType(SearchType.MORE.code, R.layout.item_search_more)
        addItemType(SearchType.CHATRECORDS.code, R.layout.item_search_records_list)
    }

    override fun convert(holder: BaseViewHolder, item: SearchModel) {
        // model may be null; each use below tolerates null, so such a row shows blanks.
        val model = item.model
        when (item.type) {
            SearchType.CONVERSATION -> {
                holder.getView<AvatarGroupView>(R.id.avatarView).setData(model?.avatar)
                holder.setText(R.id.tvName, model?.name)
                holder.setText(R.id.tvContent, model?.search)
            }
            SearchType.CHATRECORDS -> {
                // The sender's name and picture come from the message's extra through
                // IMExtraUserUtils.
                val user = IMExtraUserUtils.getRongExtra(model?.message)
                ImageLoader.loadImage(context, user.pic, holder.getView<ImageView>(R.id.rivAvatar))
                holder.setText(R.id.tvChatName, user.name)
                // With no message, the date text is left empty.
                holder.setText(R.id.tvRecordsDate, model?.message?.let {
                    RongDateUtils.getConversationFormatDate(it.sentTime, context)
                })
                holder.setText(
                    R.id.tvContent,
                    CharacterParser.getColoredChattingRecord(model?.search, model?.message?.content, context)
                )
            }
            else -> {}
        }
    }

    /** Opens what the row at [position] of [adapter] stands for. */
    fun onItemClick(adapter: HistoryListItemAdapter, position: Int) {
        // Indexes the adapter's data directly, so position must be a data index, not a view
        // position that counts header rows.
        val item = adapter.data[position]
        // Rows without a model ignore the tap.
        val model = item.model ?: return
        when (item.type) {
            SearchType.CONVERSATION -> {
                val conversation = model.conversationResult?.conversation ?: return
                // Opens a search inside one conversation, prefilled with the term; the
                // conversation type is passed by its enum name.
                ARouter.getInstance().build("/im/MessageSearchActivity")
                    .withString("mTargetId", conversation.targetId)
                    .withString("mSessionTypeStr", conversation.conversationType.name)
                    .withString("name", model.name)
                    .withString("avatar", model.avatar)
                    .withString("content", model.search)
                    .navigation()
            }
            SearchType.CHATRECORDS -> {
                val message = model.message ?: return
                // Passes the message's send time so the chat opens at that message.
                UserRouter.openChat(
                    message.targetId,
                    model.name,
                    message.conversationType,
                    message.sentTime
                )
            }
            else -> {}
        }
    }
}
