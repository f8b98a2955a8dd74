/*
 * Shows a ticket's replies in a pull-to-refresh list and lets the user post new ones. newInstance
 * puts the ticket id and group id into the arguments and hands over the replies the caller already
 * loaded, which loadCacheData shows first. A refresh calls the ticket-details endpoint and fills
 * the list with the replies in its response. comment posts through the reply endpoint and appends
 * the returned reply to the list locally.
 */
package io.rong.debox.ui.ticket

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.app.base.business.base.pull.BaseListPullLoadFragment
import com.app.base.business.network.entity.dao.TicketReply
import com.app.base.business.network.request.HttpDaoRequest
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import io.rong.imkit.debox.R
import user.UserManager
import image.ImageLoader

/**
 * The replies of ticket [id] in group targetId, on the details screen's reply tab. The list the
 * details response carried shows first; a pull reloads the ticket's details. [comment] posts a
 * reply and hands back the new reply count.
 */
class TicketCommentFragment : BaseListPullLoadFragment<TicketReply>() {
    private var id = ""
    private var targetId = ""
    /**
     * Held only in memory, not in the arguments, so a fragment that the system recreates starts
     * without it.
     */
    private var replies: List<TicketReply>? = null

    override fun initView() {
        super.initView()
        id = arguments?.getString("id") ?: ""
        targetId = arguments?.getString("targetId") ?: ""
    }

    override fun loadCacheData() {
        // With no replies handed over, nothing is shown until the first load.
        replies?.let { onHttpSuccess(it, false) }
    }

    override fun onCallback(page: Int, pageSize: Int) {
        // The page arguments are not used; every load fetches the whole reply list through the
        // details call.
        HttpDaoRequest.ticketDetails(mActivity.lifecycleScope, id, targetId, {
            onHttpSuccess(it.ticket_reply_list, false)
        }, { _, msg ->
            onHttpFail(msg)
        })
    }

    fun comment(content: String, onSuccess: (count: Int) -> Unit) {
        showProgressDialog()
        HttpDaoRequest.ticketComment(mActivity.lifecycleScope, id, UserManager.getUserId(), content, {
            // The new reply goes to the end of the list without a reload; the count passed back is
            // the adapter's size after adding it, or 0 if there is no adapter.
            mItemAdapter?.addData(it)
            onSuccess(mItemAdapter?.data?.size ?: 0)
        }, onFinish = {
            dismissProgress()
        })
    }

    override fun getItemLayout(): Int {
        return R.layout.item_second_comment
    }

    override fun bindItemLayout(holder: BaseViewHolder, position: Int, item: TicketReply) {
        // Avatars are loaded at 80 by 80.
        ImageLoader.loadImage(mActivity, item.user_pic, holder.getView(R.id.rivAvatar), width = 80, height = 80)
        holder.setText(R.id.tvUserName, item.user_name)
        // A reply with no reply details shows empty content and date.
        holder.setText(R.id.tvComment, item.ticket_reply?.reply_content)
        holder.setText(R.id.tvDatetime, item.ticket_reply?.create_time_str)
    }

    companion object {
        fun newInstance(id: String, targetId: String, replies: List<TicketReply>?): TicketCommentFragment {
            val args = Bundle()
            args.putString("id", id)
            args.putString("targetId", targetId)
            val fragment = TicketCommentFragment()
            fragment.arguments = args
            fragment.replies = replies
            return fragment
        }
    }
}
