/*
 * Shows one paged list of tickets, chosen by the type, target id and admin flag that newInstance
 * stores in the arguments and initView reads back. The base pull-load fragment asks onCallback for
 * each page, which fetches it through HttpDaoRequest and hands back either the rows or the error
 * message. Admins see each ticket's user avatar and name, others see the group's. A long press can
 * close an open ticket, after which the lists are kept in step through a RefreshTicketListEvent
 * posted on LiveEventBus.
 */
package io.rong.debox.ui.ticket

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.app.base.business.base.pull.BaseListPullLoadFragment
import com.app.base.business.network.entity.dao.TicketList
import com.app.base.business.network.request.HttpDaoRequest
import com.app.business.base.module.dialog.AlertBtmDialog
import com.app.common.utils.DateUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jeremyliao.liveeventbus.LiveEventBus
import prefs.AppPrefs
import io.rong.debox.livebus.RefreshTicketListEvent
import io.rong.imkit.debox.R
import user.UserManager
import router.UserRouter
import image.ImageLoader

class TicketListFragment : BaseListPullLoadFragment<TicketList>() {
    private var isAdmin = false

    @JvmField
    var type = 0
    private var targetId = ""
    override fun initView() {
        super.initView()
        // The non-null assertion means the fragment must be built through newInstance, or its
        // arguments otherwise set, before initView runs.
        type = arguments!!.getInt("type")
        targetId = "${arguments?.getString("targetId")}"
        isAdmin = arguments?.getBoolean("isAdmin") ?: false
        // Only a list whose type matches the incoming event reloads; the observer is tied to this
        // fragment's lifecycle.
        LiveEventBus.get(RefreshTicketListEvent::class.java.simpleName, RefreshTicketListEvent::class.java)
            .observe(this, {
                if (it.type == type) {
                    refresh()
                }
            })
    }

    override fun onCallback(pageIndex: Int, pageSize: Int) {
        HttpDaoRequest.ticketList(mActivity.lifecycleScope, isAdmin, targetId, UserManager.getUserId(), type, pageIndex, pageSize, {
            // Each successful page stores the current timestamp under the user id before the rows
            // are delivered.
            AppPrefs.saveTimestamp(UserManager.getUserId(), DateUtils.getTimeStamp())
            onHttpSuccess(it)
        }, { _, msg ->
            onHttpFail(msg)
        })
    }

    /**
     * Resets paging to page 1 before the base class reloads, so the reload starts at the first
     * page.
     */
    fun refresh() {
        page = 1
        onRefreshNet()
    }

    override fun getItemLayout(): Int {
        return R.layout.item_ticket_list
    }

    override fun bindItemLayout(holder: BaseViewHolder, position: Int, item: TicketList) {
        if (isAdmin) {
            ImageLoader.loadImage(mActivity, item.user_pic, holder.getView(R.id.rivAvatar), width = 80, height = 80)
            holder.setText(R.id.tvName, item.user_name)
        } else {
            ImageLoader.loadImage(mActivity, item.group_pic, holder.getView(R.id.rivAvatar), width = 80, height = 80)
            holder.setText(R.id.tvName, item.group_name)
        }
        holder.setText(R.id.tvContent, item.ticket!!.content)
        holder.setText(R.id.tvDateTime, item.ticket!!.create_time_str)
        // The close marker is hidden unless is_delete equals 1, so it appears only on closed
        // tickets.
        holder.setGone(R.id.ivClose, item.ticket!!.is_delete != 1)
    }

    override fun onAdapterItemClick(position: Int, item: TicketList) {
        super.onAdapterItemClick(position, item)
        UserRouter.openTicket(item.ticket!!.id, targetId, isAdmin)
    }

    override fun onAdapterItemLongClick(position: Int, item: TicketList) {
        super.onAdapterItemLongClick(position, item)
        // An already closed ticket ignores the long press, so no second close request is sent.
        if (item.ticket?.is_delete == 1) return
        val content = getString(R.string.is_close_ticket)
        val btn = getString(R.string.confirm)
        AlertBtmDialog.showWithConfirmText(mActivity, content, btn, {
            showProgressDialog()
            HttpDaoRequest.setTicketDelete(mActivity.lifecycleScope, targetId, "${item.ticket?.id}",
                    UserManager.getUserId(), {
                if (type == 0) {//当前列表直接更新该条状态，并通知类型为1的列表刷新
                    item.ticket?.is_delete = 1
                    mItemAdapter?.setData(position, item)
                    LiveEventBus.get(RefreshTicketListEvent::class.java.simpleName, RefreshTicketListEvent::class.java)
                        .post(RefreshTicketListEvent(1))
                } else {
                    // Lists of any type other than 0 reload from page 1 instead of patching the
                    // single row.
                    refresh()
                }
            }) {
                dismissProgress()
            }
        })
    }

    companion object {
        fun newInstance(type: Int, targetId: String, isAdmin: Boolean): TicketListFragment {
            val args = Bundle()
            args.putInt("type", type)
            args.putString("targetId", targetId)
            args.putBoolean("isAdmin", isAdmin)
            val fragment = TicketListFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
