/*
 * Keeps the Mine tab's card in step with the session and the server. showCachedUser draws what is
 * already known: the cached profile, the current wallet's address and whether the asset rows show.
 * loadUser then asks the server for the profile and the post and like counts. lazyInit runs both
 * in that order, and the pull-to-refresh and the bus events rerun one or both. The two adapters
 * show fixed rows; the lower list's row ids decide where onItemClick navigates.
 */
package com.teldavex.wallet.mine

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.app.base.business.base.BaseFragment
import com.app.base.business.network.entity.dao.UserInfoEntity
import com.app.base.business.network.entity.mine.DefaultItemEntity
import com.app.base.business.network.entity.mine.ItemManager
import com.app.base.business.network.request.HttpDaoRequest
import com.app.base.business.network.request.HttpFeatureRequest
import com.app.common.utils.ToastUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jeremyliao.liveeventbus.LiveEventBus
import com.teldavex.wallet.mine.R
import com.teldavex.wallet.mine.databinding.FragmentMineBinding
import binder.ItemBinder
import clipboard.ClipboardHelper
import event.AccountChangedEvent
import event.UserInfoChangedEvent
import event.UserInfoEvent
import event.WalletChangeEvent
import extension.onClick
import image.ImageLoader
import link.LinkNavigator
import navigation.ImportNavigator
import refresh.onRefresh
import router.PopupHelper
import router.UserRouter
import scan.ScanHelper
import session.SessionHolder
import user.UserManager

/**
 * The Mine tab: the signed-in user's card (avatar, name, address; tap opens the user home), the
 * friends / following / fans / posts / likes counts, and the list of the user's own pages (address
 * book, vDBX ledger, invite, settings).
 */
@Route(path = "/mine/MineFragment")
class MineFragment : BaseFragment<FragmentMineBinding>() {

    /**
     * Row ids for the lower list. items() gives each row one of them, and onItemClick routes on
     * it.
     */
    private val ID_ADDRESS_BOOK = 1
    private val ID_VDBX = 2
    private val ID_SHARE = 3
    private val ID_SETTING = 4

    /**
     * Both adapters use the same row layout and binder; the no-op lambda means a row reacts only
     * through the adapter's item click.
     */
    private val assetAdapter = object : BaseQuickAdapter<DefaultItemEntity, BaseViewHolder>(R.layout.item_mine_default_layout) {
        override fun convert(holder: BaseViewHolder, item: DefaultItemEntity) {
            ItemBinder.bind(holder, holder.layoutPosition, item) { _, _ -> }
        }
    }

    /**
     * Holds the rows from items(); a click resolves the row by position and then dispatches on its
     * id.
     */
    private val itemAdapter = object : BaseQuickAdapter<DefaultItemEntity, BaseViewHolder>(R.layout.item_mine_default_layout) {
        override fun convert(holder: BaseViewHolder, item: DefaultItemEntity) {
            ItemBinder.bind(holder, holder.layoutPosition, item) { _, _ -> }
        }
    }

    override fun getViewBind(inflater: LayoutInflater, container: ViewGroup?): FragmentMineBinding {
        return FragmentMineBinding.inflate(inflater, container, false)
    }

    override fun initView() {
        super.initView()
        // The guide, laboratory list, message count and message tip are hidden here, and nothing
        // in this class shows them again.
        binding.rlGuide.visibility = View.GONE
        // The wallet's tokens and NFTs: WalletActivity opens on page 0 (tokens) or 1 (NFTs).
        binding.rvAsset.layoutManager = LinearLayoutManager(mActivity)
        binding.rvAsset.adapter = assetAdapter
        assetAdapter.setList(listOf(
            ItemManager.builder(0).icon(R.mipmap.icon_token_normal).title("Tokens").intent().top().get(),
            ItemManager.builder(1).icon(R.mipmap.icon_nft_arrow_top).title("NFTs").intent().bottom().get()))
        assetAdapter.setOnItemClickListener { _, _, position ->
            ARouter.getInstance().build("/wallet/WalletActivity").withInt("index", position).navigation()
        }
        binding.rvLaboratory.visibility = View.GONE
        binding.tvMsgCount.visibility = View.GONE
        binding.tvMsgTip.visibility = View.GONE

        binding.rvMineContent.layoutManager = LinearLayoutManager(mActivity)
        binding.rvMineContent.adapter = itemAdapter
        itemAdapter.setList(items())
        itemAdapter.setOnItemClickListener { _, _, position -> onItemClick(itemAdapter.getItem(position)) }

        // A pull reloads from the server; the spinner is stopped in loadUser, not here.
        binding.refreshLayout.onRefresh(mActivity) {
            loadUser()
        }
        // The card and the posts count both open the signed-in user's home.
        binding.rlMineInfo.onClick { UserRouter.openUser(UserManager.getUserId()) }
        binding.ivMineCard.onClick {
            ARouter.getInstance().build("/mine/BusinessCardActivity").navigation()
        }
        binding.ivSetting.onClick {
            ARouter.getInstance().build("/mine/SettingActivity").navigation()
        }
        binding.ivSan.onClick {
            ScanHelper.startScan(mActivity) {
                LinkNavigator.openDeepLink(mActivity, it)
            }
        }
        binding.tvAddress.onClick {
            // Copies the shown address, which may come from the wallet or from the server record,
            // under the label "address".
            ClipboardHelper.copy("address", binding.tvAddress.text.toString())
            ToastUtil.showMessage(getString(R.string.copy_success))
        }
        // Friends, following and fans are the three tabs of the relation list.
        binding.llFriend.onClick { UserRouter.openRelation(0) }
        binding.llFollow.onClick { UserRouter.openRelation(1) }
        binding.llFans.onClick { UserRouter.openRelation(2) }
        // The user home holds the own posts, comments, likes and collections.
        binding.llFeature.onClick { UserRouter.openUser(UserManager.getUserId()) }
        // Same home page as llFeature, but with 2 passed to openUser.
        binding.llPraise.onClick { UserRouter.openUser(UserManager.getUserId(), 2) }
        binding.rlShare.onClick {
            ARouter.getInstance().build("/mine/ShareAppActivity").navigation()
        }

        // The bus key is the class's simple name, the same string the other subscriptions build
        // with ::class.simpleName, so publishers must use that key.
        LiveEventBus.get(UserInfoEvent::class.java.simpleName, UserInfoEvent::class.java).observe(this) {
            loadUser()
        }
        LiveEventBus.get(UserInfoChangedEvent::class.simpleName.toString(), UserInfoChangedEvent::class.java).observe(this) {
            loadUser()
        }
        // A wallet switch only changes the address and the asset rows, so the cached view is
        // enough and no request is made.
        LiveEventBus.get(WalletChangeEvent::class.simpleName.toString(), WalletChangeEvent::class.java).observe(this) {
            showCachedUser()
        }
        // The sign-in has ended: the session's user is the new account's.
        LiveEventBus.get(AccountChangedEvent::class.simpleName.toString(), AccountChangedEvent::class.java).observe(this) {
            showCachedUser()
            loadUser()
        }
    }

    /**
     * Cached data first so the card is not blank while the server answers; loadUser then
     * overwrites it.
     */
    override fun lazyInit() {
        showCachedUser()
        loadUser()
    }

    private fun items(): MutableList<DefaultItemEntity> {
        val list = ArrayList<DefaultItemEntity>()
        // top, center and bottom mark each row's place in the group: the first row is top, the
        // last is bottom, and a row inserted between them takes center.
        list.add(ItemManager.builder(ID_ADDRESS_BOOK).icon(R.mipmap.icon_contact)
            .title(mActivity.getString(R.string.address_book)).intent().top().get())
        list.add(ItemManager.builder(ID_VDBX).icon(R.mipmap.icon_vdbx_received)
            .title("vDBX").intent().center().get())
        list.add(ItemManager.builder(ID_SHARE).icon(R.mipmap.icon_share)
            .title(mActivity.getString(R.string.invite_friends)).intent().center().get())
        list.add(ItemManager.builder(ID_SETTING).icon(R.mipmap.icon_about_us)
            .title(mActivity.getString(R.string.settings)).intent().bottom().get())
        return list
    }

    private fun onItemClick(item: DefaultItemEntity) {
        // An id with no branch does nothing.
        when (item.id) {
            ID_ADDRESS_BOOK -> ImportNavigator.toContactBook(mActivity, 0, 0)
            ID_VDBX -> ARouter.getInstance().build("/mine/VDBXListActivity").navigation()
            ID_SHARE -> ARouter.getInstance().build("/mine/ShareAppActivity").navigation()
            ID_SETTING -> ARouter.getInstance().build("/mine/SettingActivity").navigation()
        }
    }

    /** What is known before the server answers: the cached user (none: no name, no avatar) and the current wallet. */
    private fun showCachedUser() {
        val user = UserManager.getUserInfo(UserManager.getUserId())
        if (user != null) bindUser(user) else {
            binding.tvNickName.text = ""
            ImageLoader.loadAvatar(mActivity, null, binding.rivAvatar)
        }
        // This runs after bindUser, so the current wallet's address wins over the cached
        // profile's. With no wallet the address is empty and the asset rows are hidden.
        binding.tvAddress.text = SessionHolder.get().currentWallet?.address ?: ""
        binding.rvAsset.visibility = if (SessionHolder.get().currentWallet == null) View.GONE else View.VISIBLE
    }

    /** dao/user_info of the signed-in user, then the counts of their posts and likes. */
    private fun loadUser() {
        val userId = UserManager.getUserId()
        // With no signed-in user, the pull still ends and no request is sent.
        if (userId.isEmpty()) {
            binding.refreshLayout.finishRefresh()
            return
        }
        // finishRefresh is called only from queryUser's third callback. The two count requests
        // don't affect the spinner, and a failure leaves the card as it was.
        HttpDaoRequest.queryUser(lifecycleScope, "", userId, { data ->
            bindUser(data)
        }, { _, _ -> }, {
            binding.refreshLayout.finishRefresh()
        })
        // Type 0 is the user's own posts, and type 1 below is praise, the same codes
        // FeatureUserFragment uses. Page 1 with size 1 fetches at most one post; only the total
        // count is read.
        HttpFeatureRequest.featureListForUser(lifecycleScope, 0, userId, 1, 1, { data ->
            binding.tvFeatureCount.text = data.count.toString()
        })
        HttpFeatureRequest.featureListForUser(lifecycleScope, 1, userId, 1, 1, { data ->
            binding.tvPraiseCount.text = data.count.toString()
        })
    }

    private fun bindUser(data: UserInfoEntity) {
        binding.tvNickName.text = data.name
        // An empty server address keeps what showCachedUser set, so the wallet address is not
        // blanked.
        if (data.address.isNotEmpty()) binding.tvAddress.text = data.address
        // Friends have no count here; only follow and fans are filled from the profile.
        binding.tvFollowCount.text = data.follow_num.toString()
        binding.tvFansCount.text = data.fans_num.toString()
        ImageLoader.loadAvatar(mActivity, data.pic, binding.rivAvatar)
    }
}
