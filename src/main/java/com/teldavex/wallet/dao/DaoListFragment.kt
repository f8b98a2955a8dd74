/*
 * Shows a paged, two-column grid of DAO entries fetched by HttpDaoRequest.hotDaoList and filtered
 * by a "source" string taken from the fragment arguments. The base list fragment calls onCallback
 * with page numbers, and results return through onHttpSuccess or onHttpFail. Group ids from the
 * latest page are kept to send with the next request. Account-change events refresh the list for
 * the new current wallet, and reload events refetch only once loaded. Tapping an item with a
 * non-empty token address posts a GroupSelectEvent.
 */
package com.teldavex.wallet.dao

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.lifecycleScope
import clipboard.ClipboardHelper
import com.alibaba.android.arouter.facade.annotation.Route
import com.app.base.business.base.pull.BaseListPullLoadFragment
import com.app.base.business.network.entity.dao.DaoList
import com.app.base.business.network.entity.dao.GroupInfo
import com.app.base.business.network.request.HttpDaoRequest
import com.app.common.utils.ToastUtil
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jeremyliao.liveeventbus.LiveEventBus
import event.AccountChangedEvent
import event.GroupSelectEvent
import event.ReloadEvent
import extension.onClick
import image.ImageLoader
import session.SessionHolder
import entity.WalletEntity

@Route(path = "/dao/DaoListFragment")
class DaoListFragment : BaseListPullLoadFragment<DaoList>() {

    companion object {
        private object EmptyRefreshAction : () -> Unit {
            override fun invoke() {}
        }
        private object DefaultRefreshAction : () -> Unit {
            override fun invoke() {}
        }

        /**
         * The source goes into the arguments bundle, but the callback is set only on the field, so
         * a fragment the system recreates falls back to DefaultRefreshAction.
         */
        fun newInstance(source: String, refreshCallback: () -> Unit = EmptyRefreshAction): DaoListFragment {
            return DaoListFragment().apply {
                val bundle = Bundle().apply {
                    putString("source", source)
                }
                arguments = bundle
                this.refreshCallback = refreshCallback
            }
        }
    }

    private var source = ""
    private var currentAccount: WalletEntity? = null
    private var groupIds = mutableListOf<String>()
    private var refreshCallback: (() -> Unit) = DefaultRefreshAction

    override fun getColumn(): Int {
        return 2
    }

    override fun initView() {
        super.initView()
        setBackgroundColor(R.color.color_F7F7F7)
        // A missing argument becomes the text "null", not an empty string, because toString is
        // called on the nullable result.
        source = arguments?.getString("source").toString()
        currentAccount = SessionHolder.get().currentWallet

        LiveEventBus.get(AccountChangedEvent::class.simpleName.toString(), AccountChangedEvent::class.java)
            .observe(this) {
                // With no current wallet the previous account is kept and no refresh happens.
                currentAccount = SessionHolder.get().currentWallet ?: return@observe
                onRefresh()
            }

        LiveEventBus.get(ReloadEvent::class.simpleName.toString(), ReloadEvent::class.java)
            .observe(this) {
                // A reload that arrives before the fragment has loaded is ignored rather than
                // queued.
                if (isLoaded) {
                    onRefreshNet()
                }
            }
    }

    override fun lazyInit() {
        super.lazyInit()
        setGridSpacingItem(12f, true)
        addFootViewHeight(14)
    }

    override fun getItemLayout(): Int {
        return R.layout.item_hot_dao_list
    }

    override fun onCallback(pageNo: Int, pageSize: Int) {
        // With no wallet the request is sent with an empty user id.
        val userId = if (SessionHolder.get().currentWallet != null) {
            SessionHolder.get().currentWallet!!.getAddress()
        } else {
            ""
        }
        // After initView this re-read runs only when the argument itself was an empty string.
        if (TextUtils.isEmpty(source)) {
            source = arguments?.getString("source").toString()
        }

        // groupIds from the previous page are sent with each request, then replaced by the group
        // ids of the page just returned; a null result leaves the list empty for the next call. A
        // refresh starts again with no ids.
        if (pageNo == 1) groupIds.clear()
        HttpDaoRequest.hotDaoList(mActivity.lifecycleScope, userId, source, groupIds, pageNo, pageSize,
            onSuccess = {
                groupIds.clear()
                if (it != null) {
                    // For example, a page holding items with group ids a and b makes the next page
                    // request send [a, b].
                    it.mapTo(groupIds) { it.group_id }
                }
                onHttpSuccess(it)
            },
            onFail = { _, msg ->
                onHttpFail(msg)
            }
        )
    }

    override fun bindItemLayout(holder: BaseViewHolder, position: Int, data: DaoList) {
        ImageLoader.loadImage(mActivity, data.info?.pic, holder.getView(R.id.rivAvatar), R.mipmap.icon_default_dao, 100, 100)

        holder.setText(R.id.tvTitle, data.name.trim())
        holder.setText(R.id.tvAddress, data.info?.token_address)
        // A null member count is shown as the text "null".
        holder.setText(R.id.tvPeople, data.info?.number.toString())
        // The hot badge shows only when hot is exactly "1"; any other value, null included, hides
        // it.
        holder.setGone(R.id.hotLayout, data.hot != "1")
        // Tapping the address copies it to the clipboard
        holder.getView<View>(R.id.tvAddress).onClick {
            // Nothing is copied and no toast appears when info or its token address is null.
            data.info?.token_address?.apply {
                ClipboardHelper.copy("address", this)
                ToastUtil.showMessage(mActivity.getString(R.string.copy_success))
            }
        }
    }

    override fun onAdapterItemClick(position: Int, data: DaoList) {
        super.onAdapterItemClick(position, data)
        data.info?.apply {
            // Items without a token address do nothing on tap beyond the base handling.
            if (!TextUtils.isEmpty(data.info?.token_address)) {
                val groupInfo = GroupInfo().apply {
                    groupId = data.group_id
                    groupName = data.info!!.name
                    groupIcon = data.info!!.pic
                    address = data.info!!.token_address
                }
                // The group id is sent twice, once as the event's first argument and again inside
                // groupInfo.
                LiveEventBus.get(GroupSelectEvent::class.simpleName.toString(), GroupSelectEvent::class.java).post(
                    GroupSelectEvent(groupInfo.groupId, groupInfo)
                )
            }
        }
    }
}
