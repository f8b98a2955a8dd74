/*
 * Shows one page of DApps for the current wallet's chain, with each row marking whether that DApp
 * is saved in the wallet's collection. onCallback requests the list for this fragment's page index
 * and feeds the result to the base list. bindItemLayout looks up each DApp in CollectionRepository
 * by the wallet's bcId on every bind. Tapping the icon either adds the DApp or, after a confirm
 * dialog, removes it. Long-pressing a row adds it. Each add or remove posts a
 * CollectionChangedEvent, and every fragment observing it redraws all its rows, so each list shows
 * the new saved state.
 */
package com.teldavex.wallet.browse

import android.annotation.SuppressLint
import android.os.Bundle
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import repository.CollectionRepository
import com.app.base.business.base.pull.BaseListNotPullFragment
import com.app.base.business.network.entity.dapp.DAppList
import com.app.base.business.network.request.HttpDataRequest
import com.app.business.base.module.dialog.AlertBtmDialog
import com.app.business.base.module.realm.table.RmDAppCollection
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jeremyliao.liveeventbus.LiveEventBus
import link.LinkNavigator
import cache.CacheStore
import session.SessionHolder
import extension.onClick
import image.ImageLoader
import event.CollectionChangedEvent

class DAppListFragment : BaseListNotPullFragment<DAppList>() {
    /**
     * Read from the arguments on every access; it falls back to 0 when no arguments or no "type"
     * entry exist.
     */
    private val pageIndex: Int get() = arguments?.getInt("type") ?: 0

    companion object {
        fun newInstance(type: Int): DAppListFragment {
            val fragment = DAppListFragment()
            // pageIndex is kept in the arguments, so a fragment recreated by the system keeps it.
            fragment.arguments = Bundle().apply { putInt("type", type) }
            return fragment
        }
    }

    override fun getItemLayout(): Int =
        R.layout.item_dapp_list

    override fun initData() {
        onRefresh()
    }

    override fun onCallback(page: Int, count: Int) {
        // With no current wallet, no request is made.
        val wallet = SessionHolder.get().currentWallet ?: return
        HttpDataRequest.getDAppList(
            mActivity.lifecycleScope,
            pageIndex,
            wallet.chain,
            { onHttpSuccess(it) },
            { code, msg -> onHttpFail(msg) },
            {},
        )
        // Called as soon as the request is issued, before any result arrives.
        addFootViewHeight(14)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun initView() {
        super.initView()
        // Pull-to-refresh is turned off, so initData is where this list starts loading.
        binding.refreshLayout.setEnableRefresh(false)
        // The observer is tied to this fragment's lifecycle. It redraws every row because a change
        // made elsewhere, such as on the collection page, can affect any DApp shown here.
        LiveEventBus.get(CollectionChangedEvent::class.simpleName.toString(), CollectionChangedEvent::class.java)
            .observe(this) {
                mItemAdapter?.notifyDataSetChanged()
            }
    }

    override fun bindItemLayout(holder: BaseViewHolder, layoutPosition: Int, item: DAppList) {
        // The spacer view is shown only above the first row, at layout position 0.
        holder.setGone(R.id.viewHeight, holder.getLayoutPosition() != 0)

        ImageLoader.loadImage(mActivity, item.logo, holder.getView(R.id.rivIcon))
        holder.setText(R.id.tvName, item.name)
        holder.setText(R.id.tvContent, item.remark)
        val ivStatu = holder.getView<ImageView>(R.id.ivStatu)

        // With no current wallet, binding stops here, before the icon image and its click handler
        // are set.
        val wallet = SessionHolder.get().currentWallet ?: return
        var repo: RmDAppCollection? = null
        var isSave = false
        wallet.bcId.let {
            // A DApp counts as saved when the repository holds an entry for this wallet's bcId and
            // the item's id.
            repo = CollectionRepository.getInstance().findCollection(it, item.id)
            if (repo != null) isSave = true
        }

        if (isSave) {
            ivStatu.setImageResource(R.mipmap.icon_dapp_collection)
        } else {
            ivStatu.setImageResource(R.mipmap.icon_dapp_collection_normal)
        }
        // isSave is captured when the row is bound. Both icon actions notify this row afterwards,
        // so the next bind reads the new state.
        ivStatu.onClick { if (isSave) showCancelDialog(layoutPosition, item) else addToCollection(layoutPosition, item) }
    }

    override fun onAdapterItemClick(layoutPosition: Int, item: DAppList) {
        super.onAdapterItemClick(layoutPosition, item)
        // Rapid repeat taps are already dropped by the list's click listener (a second check here
        // would share its clock and drop every tap).
        // The item is cached under "intent_content" before navigation, so the opened page can read
        // it.
        CacheStore.put("intent_content", item)
        LinkNavigator.openLink(item.url, item.name)
    }

    override fun onAdapterItemLongClick(layoutPosition: Int, item: DAppList) {
        super.onAdapterItemLongClick(layoutPosition, item)
        addToCollection(layoutPosition, item)
    }

    private fun showCancelDialog(layoutPosition: Int, item: DAppList) {
        AlertBtmDialog.showConfirmCancel(mActivity, getString(R.string.browse_collection_cancel), {
            // Exits only the dialog's confirm action, leaving the collection unchanged.
            val wallet = SessionHolder.get().currentWallet ?: return@showConfirmCancel
            wallet.bcId.let {
                CollectionRepository.getInstance().removeCollection(it, item.id)
            }
            LiveEventBus.get(CollectionChangedEvent::class.simpleName.toString(), CollectionChangedEvent::class.java)
                .post(CollectionChangedEvent())
            // Only this row needs rebinding here; other fragments are refreshed by the posted
            // event.
            mItemAdapter?.notifyItemChanged(layoutPosition)
        })
    }

    private fun addToCollection(layoutPosition: Int, item: DAppList) {
        // The DApp's logo is stored as the entry's image, which the collection page loads as the
        // row icon.
        val repo = RmDAppCollection().apply {
            id = item.id
            name = item.name
            remark = item.remark
            url = item.url
            image = item.logo
        }
        val wallet = SessionHolder.get().currentWallet
        // The entry is stored under the current wallet's bcId, so each wallet keeps its own
        // collection.
        wallet?.bcId?.let {
            CollectionRepository.getInstance().addCollection(it, repo)
        }
        LiveEventBus.get(CollectionChangedEvent::class.simpleName.toString(), CollectionChangedEvent::class.java)
            .post(CollectionChangedEvent())
        mItemAdapter?.notifyItemChanged(layoutPosition)
    }
}
