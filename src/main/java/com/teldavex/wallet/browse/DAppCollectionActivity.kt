/*
 * Lists the DApps saved to the current wallet's collection, loaded once from CollectionRepository
 * by the wallet's bcId in initData and handed to the base list through onHttpSuccess. Tapping a
 * row opens its url. Long-pressing a row or tapping its icon asks to remove it. A confirmed
 * removal deletes the entry from the repository, posts a CollectionChangedEvent so other lists can
 * redraw their saved marks, and removes the row here.
 */
package com.teldavex.wallet.browse

import android.widget.ImageView
import repository.CollectionRepository
import com.alibaba.android.arouter.facade.annotation.Route
import com.app.base.business.base.pull.BaseListNotPullActivity
import com.app.business.base.module.dialog.AlertBtmDialog
import com.app.business.base.module.realm.table.RmDAppCollection
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jeremyliao.liveeventbus.LiveEventBus
import link.LinkNavigator
import session.SessionHolder
import extension.onClick
import image.ImageLoader
import event.CollectionChangedEvent

@Route(path = "/browse/DAppCollectionActivity")
class DAppCollectionActivity : BaseListNotPullActivity<RmDAppCollection>() {
    override fun getTitleLabel(): String =
        getString(R.string.browse_collection)

    override fun getItemLayout(): Int =
        R.layout.item_dapp_list

    override fun initData() {
        val wallet = SessionHolder.get().currentWallet
        // With no current wallet, data stays null and nothing is read from the repository.
        val data = wallet?.let {
            CollectionRepository.getInstance().getCollections(it.bcId)
        }
        onHttpSuccess(data, false)
    }

    override fun initView() {
        super.initView()
        setBackgroundColor(R.color.white)
    }

    override fun bindItemLayout(holder: BaseViewHolder, layoutPosition: Int, item: RmDAppCollection) {
        ImageLoader.loadImage(mActivity, item.image, holder.getView(R.id.rivIcon))
        holder.setText(R.id.tvName, item.name)
        holder.setText(R.id.tvContent, item.remark)
        val ivStatu = holder.getView<ImageView>(R.id.ivStatu)
        // Every row in this list is a saved entry, so the icon always shows the saved state.
        ivStatu.setImageResource(R.mipmap.icon_dapp_collection)
        ivStatu.onClick { showRemoveDialog(layoutPosition, item) }
    }

    override fun onAdapterItemClick(layoutPosition: Int, item: RmDAppCollection) {
        super.onAdapterItemClick(layoutPosition, item)
        LinkNavigator.openLink(item.url)
    }

    override fun onAdapterItemLongClick(layoutPosition: Int, item: RmDAppCollection) {
        super.onAdapterItemLongClick(layoutPosition, item)
        showRemoveDialog(layoutPosition, item)
    }

    private fun showRemoveDialog(layoutPosition: Int, item: RmDAppCollection) {
        AlertBtmDialog.showConfirmCancel(mActivity, getString(R.string.browse_collection_cancel), {
            val wallet = SessionHolder.get().currentWallet
            wallet?.let {
                // The repository is updated before the event is posted, so observers that redraw
                // read the list without this entry.
                CollectionRepository.getInstance().removeCollection(it.bcId, item.id)
                LiveEventBus.get(CollectionChangedEvent::class.simpleName.toString(), CollectionChangedEvent::class.java)
                    .post(CollectionChangedEvent())
                mItemAdapter.removeAt(layoutPosition)
                // Once the last entry is removed, the empty view replaces the list.
                if (mItemAdapter.data.isEmpty()) {
                    showEmptyView()
                }
            }
        })
    }
}
