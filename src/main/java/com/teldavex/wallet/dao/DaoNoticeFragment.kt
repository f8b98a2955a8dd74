/*
 * Shows one paged list of notices for the type given at creation, with rows for join requests and
 * lottery draws. The base pull-to-load fragment calls onCallback for each page and bindItemLayout
 * for each row. Approving with the row button or rejecting with a long press goes through a
 * confirm dialog to audit, which updates the row in place and posts a NoticeRefreshEvent carrying
 * this fragment's type. Each instance observes that event and reloads unless the type is its own.
 */
package com.teldavex.wallet.dao

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.app.base.business.base.pull.BaseListPullLoadFragment
import com.app.base.business.network.entity.dao.DaoNoticeList
import com.app.base.business.network.request.HttpDaoRequest
import com.app.base.business.widget.AvatarGroupView
import com.app.business.base.module.dialog.AlertBtmDialog
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jeremyliao.liveeventbus.LiveEventBus
import link.LinkNavigator
import io.rong.SessionManager
import router.UserRouter
import extension.onClick
import text.ColorTextHelper
import event.NoticeRefreshEvent

class DaoNoticeFragment : BaseListPullLoadFragment<DaoNoticeList>() {

    companion object {
        /**
         * Stores the list type in the arguments bundle for initView; a fragment created without
         * this factory has no arguments, and the !! in initView throws.
         */
        fun newInstance(type: Int): DaoNoticeFragment {
            val args = Bundle()
            args.putInt("type", type)
            val fragment = DaoNoticeFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private var type: Int = 0

    override fun initView() {
        super.initView()
        type = arguments!!.getInt("type")
        LiveEventBus.get(NoticeRefreshEvent::class.java.simpleName, NoticeRefreshEvent::class.java)
            .observe(this) {
                handleNoticeEvent(it)
            }
    }

    private fun handleNoticeEvent(it: NoticeRefreshEvent) {
        // Lists of the same type skip the event: an audit in a type 2 list posts type 2, so type 2
        // lists keep their in-place update while lists of other types reload.
        if (it.type != type) {
            onRefreshNet()
        }
    }

    /**
     * Status 1 approves and status 2 rejects, matching the labels bindItemLayout shows; pos must
     * be the row's adapter position so setData replaces the right row.
     */
    fun audit(data: DaoNoticeList, status: Int, pos: Int) {
        showProgressDialog()
        // The row's status is changed and redrawn, and the event posted, only in the success
        // callback; the second callback dismisses the progress dialog shown above.
        HttpDaoRequest.auditJoin(mActivity.lifecycleScope, data.id, status, {
            data.status = status
            mItemAdapter?.setData(pos, data)
            LiveEventBus.get(NoticeRefreshEvent::class.java.simpleName, NoticeRefreshEvent::class.java)
                .post(NoticeRefreshEvent(type))
        }) {
            dismissProgress()
        }
    }

    @SuppressLint("StringFormatInvalid")
    override fun bindItemLayout(holder: BaseViewHolder, pos: Int, item: DaoNoticeList) {
        val avatar = holder.getView<AvatarGroupView>(R.id.avatarView)
        holder.setText(R.id.tvDateTime, item.time)
        val tvAddress = holder.getView<TextView>(R.id.tvAddress)
        val tvStatus = holder.getView<TextView>(R.id.btnStatus)
        // Type 3 is a lottery notice with a fixed icon and no button, type 1 shows the request
        // status as plain text, and type 2 shows it on the status button.
        when (item.type) {
            3 -> {
                tvStatus.visibility = View.GONE
                holder.setText(R.id.tvName, item.content)
                ColorTextHelper.applyColors(holder.getView(R.id.tvName), mActivity, null, R.color.color_000000)
                avatar.setData(R.mipmap.icon_lucky_draw_notice)
                tvAddress.text = mActivity.getString(R.string.lottery_drawn)
            }
            1, 2 -> {
                avatar.bindAvatar(item.pic, item.pic_sudoku)
                // The alias is shown when non-empty, otherwise the name; both dialogs below use
                // the same fallback.
                holder.setText(R.id.tvName, if (TextUtils.isEmpty(item.alias_name)) item.name else item.alias_name)
                ColorTextHelper.applyColors(holder.getView(R.id.tvName), mActivity, item.colors, R.color.color_000000)
                tvAddress.setTextColor(mActivity.getColor(R.color.color_999999))
                if (item.type == 1) {
                    tvStatus.visibility = View.GONE
                    when (item.status) {
                        0 -> tvAddress.text = mActivity.getString(R.string.dao_notice_approval_label)
                        1 -> tvAddress.text = mActivity.getString(R.string.dao_notice_agreed_label)
                        2 -> tvAddress.text = mActivity.getString(R.string.dao_notice_rejected_label)
                    }
                } else {
                    tvStatus.visibility = View.VISIBLE
                    val label = mActivity.getString(R.string.dao_notice_label)
                    tvAddress.text = Html.fromHtml("<font color='#999999'>$label</font><font color='#000000'>${item.content}</font>")
                    when (item.status) {
                        // Only status 0 gets a background and the approve label; statuses 1 and 2
                        // clear the background with resource 0 so a recycled row does not keep it.
                        0 -> {
                            tvStatus.setBackgroundResource(R.drawable.btn_default_bg)
                            tvStatus.setTextColor(ContextCompat.getColor(mActivity, R.color.white))
                            tvStatus.text = mActivity.getString(R.string.approve)
                        }

                        1 -> {
                            tvStatus.setBackgroundResource(0)
                            tvStatus.setTextColor(ContextCompat.getColor(mActivity, R.color.color_666666))
                            tvStatus.text = mActivity.getString(R.string.agreed)
                        }

                        2 -> {
                            tvStatus.setBackgroundResource(0)
                            tvStatus.setTextColor(ContextCompat.getColor(mActivity, R.color.color_666666))
                            tvStatus.text = mActivity.getString(R.string.rejected)
                        }
                    }
                }
            }
        }
        // Clicks do nothing unless the notice is pending; confirming calls audit with status 1 and
        // layoutPosition, read at click time rather than the pos bound earlier.
        tvStatus.onClick {
            if (item.status == 0) {
                AlertBtmDialog.showWithConfirmText(mActivity, getString(R.string.user_join_group_dialog, if (TextUtils.isEmpty(item.alias_name)) item.name else item.alias_name), getString(R.string.confirm), { audit(item, 1, holder.layoutPosition) })
            }
        }
    }

    override fun onCallback(page: Int, size: Int) {
        // The notice counter in SessionManager is cleared on each successful page load, before the
        // rows reach the base class.
        HttpDaoRequest.daoNoticeList(mActivity.lifecycleScope, type, page, size, {
            SessionManager.get().setNoticeCountClear()
            onHttpSuccess(it)
        }, { _, msg ->
            onHttpFail(msg)
        })
    }

    override fun onAdapterItemClick(pos: Int, item: DaoNoticeList) {
        super.onAdapterItemClick(pos, item)
        // Type 1 opens the group, type 2 opens the user by user_id and type 3 opens the redirect
        // link titled as a lucky draw.
        when (item.type) {
            1 -> UserRouter.openGroup(item.group_id)
            2 -> UserRouter.openUser(item.user_id)
            3 -> LinkNavigator.openLink("${item.redirect}", mActivity.getString(R.string.lucky_draw))
        }
    }

    override fun onAdapterItemLongClick(pos: Int, item: DaoNoticeList) {
        super.onAdapterItemLongClick(pos, item)
        // A long press rejects: it is ignored for type 1, and for pending notices it confirms and
        // then calls audit with status 2.
        if (item.type == 1) {
            return
        }
        if (item.status == 0) {
            AlertBtmDialog.showWithConfirmText(mActivity, getString(R.string.user_refused_group_dialog, if (TextUtils.isEmpty(item.alias_name)) item.name else item.alias_name), getString(R.string.confirm), { audit(item, 2, pos) })
        }
    }

    override fun getItemLayout(): Int {
        return R.layout.item_dao_notice
    }
}
