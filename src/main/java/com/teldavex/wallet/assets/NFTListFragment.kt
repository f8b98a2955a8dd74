/*
 * Lists the current wallet's NFTs so the user can browse them and set one as their avatar, or pick
 * one and return it to the caller. initView starts loading through NftRepository and refreshes
 * after a successful wallet switch. bindItemLayout attaches the row actions: copying the address,
 * previewing or selecting the image, and setting the avatar. A picked NFT is wrapped as an
 * AssetsVO with nftType "1", stored under "intent_asset", and the activity finishes with
 * RESULT_OK. An avatar change needs confirmation in a bottom dialog, is sent with
 * HttpDaoRequest.updateUser, and on success posts UserInfoEvent.
 */
package com.teldavex.wallet.assets

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.app.base.business.base.pull.BaseListPullLoadFragment
import com.app.base.business.network.request.HttpDaoRequest
import com.app.business.base.module.dialog.AlertBtmDialog
import com.app.business.base.module.enums.SwitchWalletEnum
import com.app.common.utils.ToastUtil
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jeremyliao.liveeventbus.LiveEventBus
import com.luck.picture.lib.entity.LocalMedia
import nft.NftRepository
import entity.AssetsVO
import entity.NftEntity
import picture.PictureSelectorHelper
import cache.CacheStore
import clipboard.ClipboardHelper
import svg.SvgLoader
import session.SessionHolder
import ui.ViewUtils
import image.ImageLoader
import event.SwitchWalletEvent
import event.UserInfoEvent
import java.util.ArrayList

class NFTListFragment : BaseListPullLoadFragment<NftEntity>() {
    /**
     * When true, tapping a row or its image returns the NFT instead of previewing it or setting it
     * as the avatar.
     */
    var selectMode = false


    companion object NftFactory {

        fun newInstance(select: Boolean): NFTListFragment {
            val selectFragment = NFTListFragment()
            selectFragment.selectMode = select
            return selectFragment
        }

    }

    override fun initView() {
        super.initView()
        // Only a successful switch shows the loading view and reloads from the network.
        LiveEventBus.get(SwitchWalletEvent::class.java.simpleName, SwitchWalletEvent::class.java).observe(this) {
            if (it.state == SwitchWalletEnum.SUCCESS) {
                showLoadingView()
                onRefreshNet()
            }
        }
        // Loading starts once the view is set up, using the wallet id and address from the
        // session's current wallet.
        NftRepository.getInstance().loadNfts(mActivity, SessionHolder.get().currentWallet?.id, SessionHolder.get().currentWallet?.address)

    }

    override fun bindItemLayout(holder: BaseViewHolder, position: Int, item: NftEntity) {
        val ivAvatar = holder.getView<ImageView>(R.id.rivAvatar)
        // The logo is loaded at 100 by 100 with the default photo as placeholder.
        ImageLoader.loadImage(mActivity, item.getLogoUrl(), ivAvatar, R.mipmap.default_photo, 100, 100)
        val ivIcon = holder.getView<ImageView>(R.id.ivIcon)
        // If there is no image URL, the whole icon layout is hidden.
        if (TextUtils.isEmpty(item.getImageUrl())){
            holder.setGone(R.id.iconLayout,true)
        }else{
            holder.setGone(R.id.iconLayout,false)
            // Only all-lowercase or all-uppercase extensions are matched, so any other URL goes to
            // the generic image loader.
            if (item.getImageUrl().endsWith(".gif",false) || item.getImageUrl().endsWith(".GIF",false)){
                ImageLoader.loadGif(mActivity, item.getImageUrl(), ivIcon)
            }else if (item.getImageUrl().endsWith(".svg",false) || item.getImageUrl().endsWith(".SVG",false)){
                SvgLoader.load(mActivity,item.getImageUrl(),ivIcon)
            }else{
                ImageLoader.loadImage(mActivity, item.getImageUrl(), ivIcon)
            }
        }
        holder.setText(R.id.tvName, item.getName())
        holder.setText(R.id.tvSchemaName, item.getSchemaName())
        holder.setText(R.id.tvAddress, item.getAddress())
        holder.setText(R.id.tvDateTime, item.getDateTime())
        if (TextUtils.isEmpty(item.getDescription())) {
            holder.setGone(R.id.tvNote, true)
        } else {
            holder.setGone(R.id.tvNote, false).setText(R.id.tvNote, item.getDescription())
        }

        // Copies the address under the label "address" and shows a toast.
        ViewUtils.onClick(holder.getView(R.id.tvAddress)) {
            ClipboardHelper.copy("address", item.getAddress())
            ToastUtil.showMessage(getString(R.string.copy_success))
        }

        ViewUtils.onClick(holder.getView(R.id.ivIcon)) {
            if (selectMode) {
                selectNft(item)
            } else {
                // The previewer gets a single LocalMedia item whose paths and custom data all hold
                // the image URL.
                val selectList = ArrayList<LocalMedia>()
                val media = LocalMedia()
                media.setCustomData(item.getImageUrl())
                media.setPath(item.getImageUrl())
                media.setRealPath(item.getImageUrl())
                media.setOriginalPath(item.getImageUrl())
                selectList.add(media)
                PictureSelectorHelper.preview(mActivity, selectList, 0, binding.listRv, false)
            }
        }
        // The "set avatar" button is shown only when the avatar flag is 1, which is the same flag
        // that onAdapterItemClick checks.
        val showSetAvatar = item.getAvatarFlag() == 1
        holder.getView<TextView>(R.id.tvSetAvatar).also {
            it.visibility = if (showSetAvatar) View.VISIBLE else View.GONE
            ViewUtils.onClick(it) {
                confirmSetAvatar(mActivity, item)
            }
        }


    }

    override fun onAdapterItemClick(position: Int, item: NftEntity) {
        super.onAdapterItemClick(position, item)
        if (selectMode) {
            selectNft(item)
        } else { //点击设置头像
            if (item.getAvatarFlag() == 1) {
                confirmSetAvatar(mActivity, item)
            }
        }
    }

    /**
     * The name becomes the token name followed by a tab and the date in brackets, for example
     * "Ape\t(2)" for token "Ape" and date text "2". If the token name is empty, the date text
     * alone is used.
     */
    private fun selectNft(item: NftEntity) {
        val asset = AssetsVO()
        asset.setIcon(item.getLogoUrl())
        asset.setName(if (TextUtils.isEmpty(item.getTokenName())) item.getDateTime() else item.getTokenName() + "\t(" + item.getDateTime() + ")")
        asset.setAddress(item.getAddress())
        asset.setNftType("1")
        CacheStore.put("intent_asset", asset)

        mActivity.setResult(Activity.RESULT_OK, Intent())
        mActivity.finish()
    }

    /**
     * The progress dialog and the upload start only after the user confirms.
     */
    private fun confirmSetAvatar(activity: FragmentActivity, item: NftEntity) {
        val msg = getString(R.string.nft_set_avatar)
        AlertBtmDialog.showConfirmCancel(
            activity,
            msg, {
                showProgressDialog(activity)
                updateUserAvatar(item.getImageUrl())
            }
        )

    }

    /**
     * The image URL is sent as the "pic" field; on success, the new user data is broadcast in
     * UserInfoEvent, and the trailing callback dismisses the progress dialog.
     */
    fun updateUserAvatar(filePath: String) {
        HttpDaoRequest.updateUser(lifecycleScope, "pic", filePath, {
            LiveEventBus.get(UserInfoEvent::class.java.simpleName, UserInfoEvent::class.java).post(UserInfoEvent(it))
            ToastUtil.showMessage(mActivity.getString(R.string.success))
        }) { dismissProgress() }
    }

    override fun getItemLayout(): Int {
        return R.layout.item_nft_list
    }

    override fun onCallback(index: Int, count: Int) {

    }

    override fun lazyInit() {
        super.lazyInit()
    }

}
