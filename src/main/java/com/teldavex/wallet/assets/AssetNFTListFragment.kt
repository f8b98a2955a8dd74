/*
 * Shows the current wallet's NFT holdings as a refreshable list of collection groups, each of
 * which expands into a two-column grid of its tokens. Group lists come from NftRepository, first
 * from cache and then from the network in onCallback, and both results go to onHttpSuccess.
 * Expanding a group calls loadNftAfterDelay, which marks the entity LOADING, rebinds its row, and
 * 200 ms later asks HttpChainRequest for the tokens. The fetch callbacks change that same entity
 * and rebind it by position. Tapping a token either returns it to the calling activity or opens an
 * image preview, and its button can update the user's avatar or name.
 */
package com.teldavex.wallet.assets

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.base.business.base.pull.BaseListPullLoadFragment
import com.app.base.business.network.request.HttpChainRequest
import com.app.base.business.network.request.HttpDaoRequest
import com.app.base.business.widget.decoration.GridSpacingItemDecoration
import com.app.business.base.module.dialog.AlertBtmDialog
import com.app.business.base.module.enums.SwitchWalletEnum
import com.app.business.base.module.ov.NFTAssetEntity
import com.app.business.base.module.ov.NFTLoadState
import com.app.common.utils.DisplayUtils
import com.app.common.utils.ToastUtil
import com.app.common.utils.animExpandable
import com.app.common.utils.animExpandableClose
import com.app.common.utils.animRotate
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teldavex.wallet.assets.databinding.LayoutLoadingFailBinding
import com.teldavex.wallet.assets.databinding.LayoutLoadingNftBinding
import com.jeremyliao.liveeventbus.LiveEventBus
import com.luck.picture.lib.entity.LocalMedia
import entity.AssetsVO
import entity.NftItem
import nft.NftRepository
import picture.PictureSelectorHelper
import cache.CacheStore
import clipboard.ClipboardHelper
import svg.SvgLoader
import session.SessionHolder
import user.UserManager
import extension.onClick
import image.ImageLoader

import event.UserInfoChangedEvent
import event.WalletSwitchEvent

class AssetNFTListFragment : BaseListPullLoadFragment<NFTAssetEntity>() {
    /**
     * Set only through newInstance. When true, tapping a token hands it back to the calling
     * activity through CacheStore and finishes it instead of opening the preview.
     */
    private var selectMode: Boolean = false

    companion object {
        fun newInstance(selectMode: Boolean): AssetNFTListFragment {
            return AssetNFTListFragment().apply {
                this.selectMode = selectMode
            }
        }
    }

    override fun getItemLayout(): Int = R.layout.item_asset_nft

    override fun initView() {
        super.initView()
        // On every wallet switch event the cached list is shown again at once, and a network
        // refresh follows only when the switch status is SUCCESS.
        LiveEventBus.get(WalletSwitchEvent::class.simpleName.toString(), WalletSwitchEvent::class.java).observe(this) {
            loadCacheData()
            if (it.status == SwitchWalletEnum.SUCCESS) {
                onRefreshNet()
            }
        }
        // The binding runs once in initView, so it reads UserManager.bcId and chainKey as they are
        // at that moment.
        NftRepository.getInstance().bind(
            this.mActivity,
            UserManager.bcId,
            UserManager.chainKey
        )
        showLoadingView()
    }

    override fun lazyInit() {
        super.lazyInit()
        // Registers tvAddress so that taps on it reach onAdapterItemChildClick, which copies the
        // group address.
        addChildClickViewIds(com.teldavex.wallet.assets.R.id.tvAddress)
        addFootViewHeight(16)
    }

    override fun loadCacheData() {
        super.loadCacheData()
        // Cached groups go through the same onHttpSuccess path, with the same false flag, as a
        // network result.
        NftRepository.getInstance().loadCache { data ->
            onHttpSuccess(data, false)
        }
    }

    override fun onCallback(requestType: Int, code: Int) {
        // With no current wallet this returns before fetching, so neither onHttpSuccess nor
        // onHttpFail is called.
        val wallet = SessionHolder.get().currentWallet ?: return
        NftRepository.getInstance().fetchNft(
            this.mActivity,
            wallet.address,
            wallet.name,
            { data ->
                onHttpSuccess(data, false)
                // The flag is set to true only after a successful fetch, and refreshListener sets
                // it back to false.
                UserManager.isNftRefreshing = true
            },
            { code, message ->
                onHttpFail(message)
            }
        )
    }

    override fun refreshListener() {
        super.refreshListener()
        UserManager.isNftRefreshing = false
    }

    /**
     * Binds one group row: the header from the group, the arrow and expansion from item.open, and
     * a new inner grid adapter whose content depends on item.state. Each setData(position, item)
     * call runs this again, so the inner adapter and its listeners are rebuilt on every rebind.
     */
    override fun bindItemLayout(holder: BaseViewHolder, position: Int, item: NFTAssetEntity) {
        // When the group has no avatar, the first NFT's image URL is stored into group.avatarUrl.
        // This writes into the entity, so the next bind reuses that value.
        item.group?.let { group ->
            if (TextUtils.isEmpty(group.avatarUrl)) {
                item.list?.takeIf { it.isNotEmpty() }?.let {
                    group.avatarUrl = it[0].imageUrl
                }
            }

            when {
                // The suffix test is case-sensitive, so only ".svg" and ".SVG" go to SvgLoader. A
                // mixed-case suffix such as ".Svg" goes to ImageLoader.
                !group.avatarUrl.isNullOrEmpty() && (group.avatarUrl!!.endsWith(".svg") || group.avatarUrl!!.endsWith(".SVG")) -> {
                    SvgLoader.load(mActivity, group.avatarUrl, holder.getView(R.id.rivAvatar))
                }
                !group.avatarUrl.isNullOrEmpty() -> {
                    ImageLoader.loadImage(mActivity, group.avatarUrl, holder.getView(R.id.rivAvatar))
                }
                else -> {
                    ImageLoader.loadImage(mActivity, group.avatarUrl, holder.getView(R.id.rivAvatar))
                }
            }

            holder.setText(R.id.tvTitle, group.title)
            holder.setText(R.id.tvHaveCount, group.haveCount.toString())

            val tvTotal: TextView = holder.getView(R.id.tvTotal)
            val wallet = SessionHolder.get().currentWallet
            // Starts with the eth icon, and only a wallet with bcId 56 switches it to the bsc
            // icon. A bcId of 42161, any other value, or no wallet keeps the eth icon.
            var dw = ContextCompat.getDrawable(mActivity, R.mipmap.icon_eth_coin)
            if (wallet != null) {
                if (wallet.bcId == 42161L) {
                    dw = ContextCompat.getDrawable(mActivity, R.mipmap.icon_eth_coin)
                } else if (wallet.bcId == 56L) {
                    dw = ContextCompat.getDrawable(mActivity, R.mipmap.icon_bsc_coin)
                }
            }

            // setCompoundDrawables draws nothing unless the drawable has bounds, so the bounds are
            // set to its minimum size first.
            dw?.setBounds(0, 0, dw.minimumWidth, dw.minimumHeight)
            tvTotal.setCompoundDrawables(dw, null, null, null)
            tvTotal.text = group.priceText

            val tvFloorPrice: TextView = holder.getView(R.id.tvFloorPrice)
            tvFloorPrice.text = group.floorPrice
            // The same drawable instance, with the same bounds, is used for both the total and the
            // floor price.
            tvFloorPrice.setCompoundDrawables(dw, null, null, null)

            holder.setText(R.id.tvAddress, group.address)
        }

        val ivOpenState: ImageView = holder.getView(R.id.ivOpenState)
        // The arrow and list state are set from item.open without animation, so a recycled row
        // matches its entity.
        if (item.open) {
            ivOpenState.setImageResource(R.mipmap.icon_nft_arrow_top)
        } else {
            ivOpenState.setImageResource(R.mipmap.icon_nft_arrow_down)
        }

        val llNFTList: LinearLayout = holder.getView(R.id.llNFTList)
        if (item.open) {
            llNFTList.animExpandable(false, holder)
        } else {
            llNFTList.animExpandableClose(false, holder)
        }

        val rvList: RecyclerView = holder.getView(R.id.rvList)
        // A new layout manager is attached on each bind. The decoration is added only when none
        // exists yet, so recycled views don't stack extra spacing.
        rvList.layoutManager = GridLayoutManager(mActivity, 2)
        if (rvList.itemDecorationCount == 0) {
            rvList.addItemDecoration(GridSpacingItemDecoration(2, DisplayUtils.dp2px(mActivity, 10f), false))
        }
        val mListAdapter = ListItemAdapter()
        rvList.adapter = mListAdapter
        // While LOADING or FAIL the info block is hidden and the empty grid shows a loading or
        // failure view. On FAIL, the retry button calls loadNftAfterDelay again with the same
        // entity and position.
        if (item.state == NFTLoadState.LOADING || item.state == NFTLoadState.FAIL) {
            holder.setGone(R.id.rlNFTInfo, true)
            if (item.state == NFTLoadState.LOADING) {
                mListAdapter.setList(ArrayList<NftItem>())
                val binding = LayoutLoadingNftBinding.inflate(LayoutInflater.from(mActivity), rvList, false)
                mListAdapter.setEmptyView(binding.root)
            } else {
                mListAdapter.setList(ArrayList<NftItem>())
                val binding = LayoutLoadingFailBinding.inflate(LayoutInflater.from(mActivity), rvList, false)
                binding.tvFailMessage.text = item.message
                mListAdapter.setEmptyView(binding.root)
                binding.tvRefresh.onClick { loadNftAfterDelay(item, position) }
            }
        } else {
            holder.setGone(R.id.rlNFTInfo, false)
            // Any state other than LOADING or FAIL shows the tokens stored in item.list.
            mListAdapter.setList(item.list)
        }

        // The position here is the token's index inside the inner grid. onItemSelected passes it
        // on as the preview's starting index in item.list.
        mListAdapter.setOnItemClickListener { adapter, view, position ->
            onItemSelected(item, mListAdapter.getItem(position), position)
        }
        mListAdapter.addChildClickViewIds(R.id.tvSetAvatar)
        mListAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.tvSetAvatar -> {
                    val nftItem = mListAdapter.getItem(position)
                    // The address is lowercased, so the match ignores case. A null contractAddress
                    // becomes the text "null", matches none of the three, and leads to the avatar
                    // dialog.
                    val contractAddress = nftItem.contractAddress.toString().lowercase()
                    // These collections set the user name instead of the avatar
                    if (contractAddress == "0x57f1887a8bf19b14fc0df6fd9b2acc9af147ea85" || contractAddress == "0xe3b1d32e43ce8d658368e2cbff95d57ef39be8a6" || contractAddress == "0x2723522702093601e6360cae665518c4f63e9da6") {
                        showSetNameDialog(nftItem)
                    } else {
                        showSetAvatarDialog(nftItem)
                    }
                }
                R.id.ivIcon -> {
                    onItemSelected(item, mListAdapter.getItem(position), position)
                }
            }
        }

        // Toggles item.open and sets visibility at once, before the animation runs. Each expand
        // calls loadNftAfterDelay, which fetches again even when the tokens are already loaded.
        holder.getView<View>(R.id.itemView).onClick {
            item.open = !item.open
            llNFTList.visibility = if (item.open) View.VISIBLE else View.GONE
            if (item.open) {
                ivOpenState.setImageResource(R.mipmap.icon_nft_arrow_top)
                ivOpenState.animRotate(0f, 360f)
                llNFTList.animExpandable(true, holder)
                loadNftAfterDelay(item, position)
            } else {
                ivOpenState.setImageResource(R.mipmap.icon_nft_arrow_down)
                ivOpenState.animRotate(360f, 0f)
                llNFTList.animExpandableClose(true, holder)
            }
        }
    }

    private fun showSetAvatarDialog(item: NftItem) {
        // On confirm it shows a progress dialog and calls updateUser with the field "pic" and the
        // token image URL. On success it posts a UserInfoChangedEvent carrying the result for
        // other observers, and the trailing lambda dismisses the progress dialog.
        AlertBtmDialog.showConfirmCancel(
            this.mActivity, getString(R.string.nft_set_avatar), onConfirm = {
            showProgressDialog(mActivity)
            HttpDaoRequest.updateUser(lifecycleScope, "pic", item.imageUrl.toString(), { result ->
                LiveEventBus.get(UserInfoChangedEvent::class.simpleName.toString(), UserInfoChangedEvent::class.java)
                    .post(UserInfoChangedEvent(result))
                ToastUtil.showMessage(mActivity.getString(R.string.success))
            }) {
                dismissProgress()
            }
        })
    }

    private fun showSetNameDialog(item: NftItem) {
        // Chooses the dialog text by contract: only the first address gets nft_set_name, and every
        // other address gets nft_set_name_bsc.
        val desc = when (item.contractAddress.toString().lowercase()) {
            "0x57f1887a8bf19b14fc0df6fd9b2acc9af147ea85" -> R.string.nft_set_name
            "0xe3b1d32e43ce8d658368e2cbff95d57ef39be8a6" -> R.string.nft_set_name_bsc
            else -> R.string.nft_set_name_bsc
        }

        // On confirm it sends the token name and its contract address to updateUserName, then
        // posts the same UserInfoChangedEvent and toast as the avatar path.
        AlertBtmDialog.showConfirmCancel(
            this.mActivity, getString(desc), onConfirm = {
            showProgressDialog(mActivity)
            HttpDaoRequest.updateUserName(
                lifecycleScope,
                item.name.toString(),
                item.contractAddress.toString(),
                { result ->
                    LiveEventBus.get(UserInfoChangedEvent::class.simpleName.toString(), UserInfoChangedEvent::class.java)
                        .post(UserInfoChangedEvent(result))
                    ToastUtil.showMessage(mActivity.getString(R.string.success))
                }
            ) {
                dismissProgress()
            }
        })
    }

    override fun onAdapterItemChildClick(
        view: View,
        position: Int,
        item: NFTAssetEntity
    ) {
        super.onAdapterItemChildClick(view, position, item)
        when (view.id) {
            R.id.tvAddress -> {
                // A group that is null, or has no address, copies the text "null".
                ClipboardHelper.copy("address", item.group?.address.toString())
                ToastUtil.showMessage(mActivity.getString(R.string.copy_success))
            }
        }
    }

    /**
     * An entity that is not yet SUCCESS is switched to LOADING and rebound right away so its
     * loading view appears. A SUCCESS entity keeps its grid visible while the reload runs. The
     * request itself starts 200 ms later on the handler.
     */
    private fun loadNftAfterDelay(item: NFTAssetEntity, position: Int) {
        if (item.state != NFTLoadState.SUCCESS) {
            item.state = NFTLoadState.LOADING
            // The position is the one captured when the row was bound, and nothing happens if
            // mItemAdapter is null.
            mItemAdapter?.setData(position, item)
        }
        handler.postDelayed({ loadNftItems(item, position) }, 200)
    }

    private fun loadNftItems(item: NFTAssetEntity, position: Int) {
        // The query is tied to the activity's lifecycleScope rather than the fragment's, and it is
        // keyed by the group's contract address.
        HttpChainRequest.queryItemNFTList(
            mActivity.lifecycleScope,
            item.group?.address.toString(),
            { list ->
                item.state = NFTLoadState.SUCCESS
                // Each element of the response becomes one NftItem. A null response gives an empty
                // list, which still counts as SUCCESS.
                val nftList = ArrayList<NftItem>()
                list?.forEach { element ->
                    nftList.add(NftItem().apply {
                        tokenId = element.token_id
                        bcId = UserManager.bcId
                        contractAddress = item.group?.address
                        name = element.name
                        symbol = element.symbol
                        type = element.erc_type
                        // Prefers the thumbnail and falls back to the original image URL only when
                        // the thumbnail is null or empty.
                        imageUrl = if (TextUtils.isEmpty(element.img_thumbnail_url)) {
                            element.img_original_url
                        } else {
                            element.img_thumbnail_url
                        }
                        // num holds the token id, so the grid label reads "#" followed by the
                        // token id. The price is always "0".
                        num = element.token_id
                        price = "0"
                        // enabled is true only when is_set equals 1. The inner adapter hides the
                        // "As PFP" button when enabled is false.
                        enabled = element.is_set == 1
                    })
                }
                item.list = nftList
                mItemAdapter?.setData(position, item)
            },
            { code, message ->
                if (item.state != NFTLoadState.SUCCESS) {
                    // A failure is recorded only for an entity that has not succeeded. A failed
                    // reload of a loaded group keeps its tokens instead of showing the failure
                    // view.
                    item.state = NFTLoadState.FAIL
                    item.message = message
                    mItemAdapter?.setData(position, item)
                }
            })
    }

    /**
     * In select mode the chosen token and its group are returned to the caller. Otherwise the
     * whole group opens in the preview, starting at the tapped token.
     */
    private fun onItemSelected(item: NFTAssetEntity, data: NftItem, position: Int) {
        if (selectMode) {
            val vm = AssetsVO()
            vm.icon = data.imageUrl.toString()
            vm.name = item.group?.title.toString()
            vm.address = item.group?.address.toString()
            vm.nftType = "1"
            // The result travels through CacheStore under "intent_asset", and the Intent itself is
            // empty, so the caller has to read the asset from CacheStore.
            CacheStore.put("intent_asset", vm)
            mActivity.setResult(Activity.RESULT_OK, Intent())
            mActivity.finish()
        } else {
            previewImages(item.list, position)
        }
    }

    /**
     * Builds one LocalMedia per token, with every path field set to the image URL. Its order
     * matches item.list, so the position index still points at the tapped token.
     */
    private fun previewImages(list: List<NftItem>?, position: Int) {
        val imgList = mutableListOf<LocalMedia>()
        list?.forEach { item ->
            imgList.add(LocalMedia().apply {
                customData = item.imageUrl
                realPath = item.imageUrl
                path = item.imageUrl
                originalPath = item.imageUrl
            })
        }
        PictureSelectorHelper.preview(this.mActivity, imgList, position, null, false)
    }

    /**
     * The inner grid adapter for one group's tokens. It is an inner class so it can reach
     * mActivity and the fragment's wallet state.
     */
    inner class ListItemAdapter : BaseQuickAdapter<NftItem, BaseViewHolder>(
        R.layout.item_asset_nft_pic
    ) {
        override fun convert(holder: BaseViewHolder, item: NftItem) {
            when {
                // Both SVG suffix cases go to SvgLoader. An empty URL only sets the placeholder
                // background, and any other URL goes to Glide with the same placeholder on error.
                item.imageUrl?.endsWith(".svg") == true -> {
                    SvgLoader.load(mActivity, item.imageUrl, holder.getView(R.id.ivIcon))
                }
                item.imageUrl?.endsWith(".SVG") == true -> {
                    SvgLoader.load(mActivity, item.imageUrl, holder.getView(R.id.ivIcon))
                }
                TextUtils.isEmpty(item.imageUrl) -> {
                    holder.setBackgroundResource(R.id.ivIcon, R.drawable.round_white_top_6)
                }
                else -> {
                    Glide.with(context).load(item.imageUrl)
                        .error(R.drawable.round_white_top_6)
                        .into(holder.getView<ImageView>(R.id.ivIcon))
                }
            }

            val contractAddress = item.contractAddress.toString().lowercase()
            // The three listed contracts always show the button labelled "As Name". A token with
            // no image URL hides it. For other tokens "As PFP" is hidden only when enabled is
            // false, so a null enabled still shows it.
            when {
                // These collections set the user name instead of the avatar
                contractAddress == "0x57f1887a8bf19b14fc0df6fd9b2acc9af147ea85" ||
                contractAddress == "0xe3b1d32e43ce8d658368e2cbff95d57ef39be8a6" ||
                contractAddress == "0x2723522702093601e6360cae665518c4f63e9da6" -> {
                    holder.setGone(R.id.tvSetAvatar, false)
                    holder.setText(R.id.tvSetAvatar, "As Name")
                }
                item.imageUrl.isNullOrEmpty() -> {
                    holder.setGone(R.id.tvSetAvatar, true)
                }
                else -> {
                    holder.setGone(R.id.tvSetAvatar, item.enabled == false)
                    holder.setText(R.id.tvSetAvatar, "As PFP")
                }
            }

            holder.setText(R.id.tvNum, "#${item.num}")
            val tvPrice: TextView = holder.getView(R.id.tvPrice)
            val wallet = SessionHolder.get().currentWallet
            // Uses the same icon rule as the group header: the bsc icon only for bcId 56, and the
            // eth icon otherwise.
            var dw = ContextCompat.getDrawable(mActivity, R.mipmap.icon_eth_coin)
            if (wallet != null) {
                if (wallet.bcId == 42161L) {
                    dw = ContextCompat.getDrawable(mActivity, R.mipmap.icon_eth_coin)
                } else if (wallet.bcId == 56L) {
                    dw = ContextCompat.getDrawable(mActivity, R.mipmap.icon_bsc_coin)
                }
            }
            dw?.setBounds(0, 0, dw.minimumWidth, dw.minimumHeight)
            tvPrice.setCompoundDrawables(dw, null, null, null)
            tvPrice.text = item.price
            // The type shown is the token's erc_type, copied in loadNftItems.
            holder.setText(R.id.tvNFTType, item.type)
        }
    }
}
