/*
 * Lists the user's private and group conversations for multiple selection and returns the chosen
 * ones to the caller as the activity result. start packs the message ids and the forward type into
 * the intent. initData reads the type back, wires the confirm button and loads the list
 * synchronously from the IM client. The selection is a set of type-plus-target keys, toggled on
 * each tap and read when each row's checkbox is bound.
 */
package io.rong.debox.ui

import android.app.Activity
import android.content.Intent
import com.app.base.business.base.pull.BaseListNotPullActivity
import com.app.base.business.widget.AvatarGroupView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import io.rong.SessionManager
import io.rong.imkit.debox.R
import io.rong.imkit.feature.forward.ForwardClickActions
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation

/**
 * Picks the chats to forward the selected messages to: the user's private and group chats, any
 * number of them; the title's button returns them (extra "conversations") with the forward type
 * (extra "forwardType", one by one or combined) to the chat, which forwards.
 */
class ForwardConversationListActivity : BaseListNotPullActivity<Conversation>() {

    /**
     * Holds the keys of selected conversations; the result still follows list order, not the order
     * of the taps.
     */
    private val selected = LinkedHashSet<String>()
    private var forwardType = ForwardClickActions.ForwardType.SINGLE

    companion object {
        fun start(activity: Activity, messageIds: ArrayList<Int>, forwardType: ForwardClickActions.ForwardType, requestCode: Int) {
            val intent = Intent(activity, ForwardConversationListActivity::class.java)
            intent.putIntegerArrayListExtra("messageIds", messageIds)
            // The enum travels as its ordinal, so sender and reader must agree on the order of
            // ForwardType's constants.
            intent.putExtra("forwardType", forwardType.ordinal)
            activity.startActivityForResult(intent, requestCode)
        }
    }

    override fun initData() {
        // A missing extra falls back to ordinal 0, the first constant; an ordinal out of range
        // would throw.
        forwardType = ForwardClickActions.ForwardType.values()[intent.getIntExtra("forwardType", 0)]
        titleBar.setRightText(getString(R.string.confirm)).setOnRightClick {
            // Confirming with nothing selected does nothing and keeps the screen open.
            if (selected.isEmpty()) return@setOnRightClick
            // Keeps the adapter's order and includes only conversations that are still in the
            // loaded list.
            val conversations = ArrayList(mItemAdapter.data.filter { selected.contains(key(it)) })
            val data = Intent()
            data.putExtra("conversations", conversations)
            data.putExtra("forwardType", forwardType.ordinal)
            setResult(Activity.RESULT_OK, data)
            finish()
        }
        // Runs synchronously on the calling thread and fetches only private and group
        // conversations.
        val list = RongIMClient.getInstance().getConversationListSync(
            Conversation.ConversationType.PRIVATE, Conversation.ConversationType.GROUP
        )
        onHttpSuccess(list, false)
    }

    /**
     * Type plus target id, for example GROUP:123, so the same target id under two types gives two
     * different keys.
     */
    private fun key(item: Conversation) = item.conversationType.name + ":" + item.targetId

    override fun getTitleLabel(): String {
        return getString(
            if (forwardType == ForwardClickActions.ForwardType.SINGLE) R.string.rc_combine_stepwise_forwarding
            else R.string.rc_combine_forwarding
        )
    }

    override fun getItemLayout(): Int {
        return R.layout.item_forward_session_list
    }

    override fun bindItemLayout(holder: BaseViewHolder, position: Int, item: Conversation) {
        holder.getView<AvatarGroupView>(R.id.rivAvatar).setData(item.portraitUrl)
        holder.setText(R.id.tvNickName, SessionManager.nameOf(item))
        holder.setGone(R.id.ivSubChannel, true)
        holder.setGone(R.id.ivEnabled, true)
        // The checkbox image is derived from the set on every bind, so redrawing a row is enough
        // to show a toggle.
        holder.setImageResource(
            R.id.ivCheckbox,
            if (selected.contains(key(item))) R.mipmap.icon_select_yes else R.mipmap.icon_select_no
        )
    }

    override fun onAdapterItemClick(position: Int, item: Conversation) {
        super.onAdapterItemClick(position, item)
        val key = key(item)
        // remove returns false when the key is absent, so this one line toggles: selected keys are
        // removed and others are added.
        if (!selected.remove(key)) selected.add(key)
        // The adapter position is offset by the header count, so the tapped row, not its
        // neighbour, is redrawn.
        mItemAdapter.notifyItemChanged(position + mItemAdapter.headerLayoutCount)
    }
}
