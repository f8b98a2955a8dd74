/*
 * Runs the browser home screen, which has category tabs loaded from the server, a horizontal strip
 * of up to eight saved collections, and a spinning logo for the session peer. lazyInit picks a
 * path based on the current wallet. With no wallet it embeds WalletNormalFragment. With a wallet
 * it waits 200 ms, then builds the tabs and the collection strip and sets walletReady. After
 * another 2000 ms it fetches the DApp list, caches it, and reloads the strip. Bus events and
 * onResume keep the strip and the logo up to date afterwards.
 */
package com.teldavex.wallet.browse

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import repository.CollectionRepository
import repository.DAppRepository
import com.alibaba.android.arouter.facade.annotation.Route
import com.app.base.business.base.BaseFragment
import com.app.base.business.network.entity.dapp.DAppList
import com.app.base.business.network.request.HttpDataRequest
import com.app.business.base.module.dialog.AlertBtmDialog
import com.app.business.base.module.realm.table.RmDAppCollection
import com.app.business.base.module.wallet.dapp.WCSessionCacheManager
import com.app.business.base.module.widget.WalletNormalFragment
import com.app.common.widget.viewpager.TabViewPagerAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teldavex.wallet.browse.databinding.FragmentBrowseBinding
import com.jeremyliao.liveeventbus.LiveEventBus
import link.LinkNavigator
import binder.DAppCollectionItemBinder
import cache.CacheStore
import scan.ScanHelper
import launcher.AppLauncher
import session.SessionHolder
import provider.DappFragmentFactory
import extension.onClick
import image.ImageLoader
import com.app.common.utils.FastClickUtils
import refresh.onRefresh
import language.LanguageProvider
import event.CollectionChangedEvent
import event.ConnectWalletEvent
import event.WalletSessionEvent

/**
 * 浏览器首页
 */
@Route(path = "/browse/BrowseFragment")
class DAppMainFragment : BaseFragment<FragmentBrowseBinding>() {
    /**
     * Stays null until setupCollectionList runs, so any earlier initList call only toggles
     * visibility.
     */
    private var collectionAdapter: ListItemAdapter? = null
    /**
     * Set to true only inside the delayed startup task, and onResume checks it before reloading
     * the strip.
     */
    private var walletReady = false
    /**
     * Built in initView and started by refreshLogo whenever the peer has an icon.
     */
    private var logoRotation: ObjectAnimator? = null

    /**
     * 加载标签
     */
    private val loadStartTag = "load_start_load"

    /**
     * 加载列表标签
     */
    private val loadListTag = "load_dapp_list"

    /**
     * Kept parallel to tabFragments: the title at index i labels the fragment at index i in
     * TabViewPagerAdapter.
     */
    private val tabTitles: MutableList<String> = ArrayList()
    private val tabFragments: MutableList<DAppListFragment> = ArrayList()

    /**
     * Shows the first icon of the cached session's peer and hides the logo when there is no
     * session, no peer meta or no icons. The click handler is registered again on every call, so
     * it posts ConnectWalletEvent(1, sessionId) using the session read during the latest call.
     */
    fun refreshLogo() {
        val sessionCache = WCSessionCacheManager.get().getWCSessionCache()
        if (sessionCache != null) {
            val meta = sessionCache.peerMeta
            if (meta != null) {
                if (meta.icons.isEmpty()) {
                    binding.ivDappLogo.visibility = View.GONE
                } else {
                    binding.ivDappLogo.visibility = View.VISIBLE
                    ImageLoader.loadImage(mActivity, meta.icons[0], binding.ivDappLogo)
                    logoRotation?.start()
                }
            } else {
                binding.ivDappLogo.visibility = View.GONE
            }
        } else {
            binding.ivDappLogo.visibility = View.GONE
        }
        binding.ivDappLogo.onClick {
            LiveEventBus.get(ConnectWalletEvent::class.java.simpleName, ConnectWalletEvent::class.java).post(
                sessionCache?.sessionId?.let { sessionId ->
                    ConnectWalletEvent(
                        1,
                        sessionId
                    )
                }
            )
        }
    }

    private fun initFragment() {
        // Tabs are built only once. A pull-to-refresh requests the types again only while no tab
        // exists, for example after an empty response.
        if (tabFragments.size > 0) return
        loadDAppTypes()
    }

    /**
     * 初始化列表
     */
    private fun initList() {
        // Keeps at most eight entries in repository order, so twelve stored collections show only
        // the first eight.
        val collectionList: MutableList<RmDAppCollection> = ArrayList()
        val currentWallet = SessionHolder.get().currentWallet

        // With no wallet it lists collections from all chains; otherwise it lists only those
        // stored under the wallet's bcId.
        if (currentWallet == null) {
            CollectionRepository.getInstance().getAllCollections().forEach { item ->
                if (collectionList.size < 8) {
                    collectionList.add(item)
                }
            }
        } else {
            // 根据当前钱包查询数据库
            CollectionRepository.getInstance().getCollections(currentWallet.bcId).forEach { item ->
                if (collectionList.size < 8) {
                    collectionList.add(item)
                }
            }
        }
        // An empty list shows the placeholder text and also hides the "more" link.
        if (collectionList.isEmpty()) {
            binding.tvNotCollection.visibility = View.VISIBLE
            binding.rvCollection.visibility = View.GONE
            binding.tvMoreCollection.visibility = View.GONE
        } else {
            binding.tvNotCollection.visibility = View.GONE
            binding.rvCollection.visibility = View.VISIBLE
            binding.tvMoreCollection.visibility = View.VISIBLE
        }
        // This is a no-op before setupCollectionList creates the adapter.
        collectionAdapter?.setList(collectionList)
    }

    override fun getViewBind(inflater: LayoutInflater, container: ViewGroup?): FragmentBrowseBinding {
        return FragmentBrowseBinding.inflate(inflater)
    }

    override fun initView() {
        // With a single target value the animator turns from the current rotation to 360 degrees,
        // one linear turn every 5 s, repeating forever.
        logoRotation = ObjectAnimator.ofFloat(binding.ivDappLogo, "rotation", 360f)
        logoRotation?.interpolator = LinearInterpolator()
        logoRotation?.duration = 5000
        logoRotation?.repeatCount = ValueAnimator.INFINITE
        // Both observers are bound to this fragment's lifecycle, and each one rebuilds only its
        // own part of the screen.
        LiveEventBus.get(
            CollectionChangedEvent::class.java.simpleName,
            CollectionChangedEvent::class.java
        ).observe(this) {
            initList()
        }
        LiveEventBus.get(
            WalletSessionEvent::class.java.simpleName,
            WalletSessionEvent::class.java
        ).observe(this) {
            refreshLogo()
        }
        binding.ivSearch.onClick {
            DappFragmentFactory.openSearch()
        }
        binding.searchLayout.onClick {
            DappFragmentFactory.openSearch()
        }
        binding.ivScan.onClick {
            ScanHelper.startScan(mActivity) {
                LinkNavigator.openDeepLink(mActivity, it)
            }
        }
        binding.leftLayout.onClick {
            activity?.finish()
        }

        binding.ivCreate.onClick {
            DappFragmentFactory.openCreate()
        }
        binding.tvMoreCollection.onClick {
            DappFragmentFactory.openMoreCollection()
        }
        // Refresh reloads only the tab fragments that have already loaded their data, then builds
        // the tabs if none exist yet.
        binding.refreshLayout.onRefresh(mActivity) {
            tabFragments.forEach {
                if (it.isLoaded) {
                    it.initData()
                }
            }
            initFragment()
        }
    }

    override fun lazyInit() {
        val currentWallet = SessionHolder.get().currentWallet
        if (currentWallet == null) {
            binding.notWalletLayout.visibility = View.VISIBLE
            // Adds the no-wallet page synchronously, even after state has been saved, so it shows
            // at once.
            childFragmentManager.beginTransaction().add(
                R.id.notWalletLayout,
                WalletNormalFragment.newInstance()
            ).commitNowAllowingStateLoss()
            walletReady = false
        } else {
            // 加载框架，并初始化收藏夹
            AppLauncher.of(loadStartTag)
                .attach(mActivity)
                .delay(200)
                .task {
                    // This runs 200 ms after start; the collection adapter and walletReady exist
                    // only from this point on.
                    binding.notWalletLayout.visibility = View.GONE
                    initFragment()
                    setupCollectionList()
                    walletReady = true
                    // The list fetch is queued under its own tag, 2000 ms after the first task
                    // runs, so onDestroy can cancel it separately.
                    AppLauncher.of(loadListTag)
                        .attach(mActivity)
                        .delay(2000)
                        .task {
                            // Only the success callback does work; the error and completion
                            // callbacks are empty.
                            HttpDataRequest.getDAppList(mActivity.lifecycleScope, 0, currentWallet.chain, { data : List<DAppList>?->
                                data?.let {list->
                                    list.forEach {
                                        // Each DApp is cached under the current chain, and
                                        // any collection with the same id takes the latest remark.
                                        DAppRepository.getInstance().saveDApp(currentWallet.bcId, it)
                                        CollectionRepository.getInstance().updateRemark(it.id, it.remark)
                                    }
                                }
                                // The strip is reloaded 100 ms after the save loop, so it reads
                                // the remarks that were just written.
                                handler.postDelayed({
                                    initList()
                                }, 100)
                            }, { _: Int, _: String -> },
                                {
                                })
                        }
                        .start()
                }
                .start()

        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels both tagged tasks so neither delayed task runs after the fragment is destroyed.
        AppLauncher.of(loadStartTag).cancel()
        AppLauncher.of(loadListTag).cancel()
    }

    override fun onResume() {
        super.onResume()
        // Skips the reload until the delayed setup has created the adapter and set walletReady.
        if (collectionAdapter != null && walletReady) {
            initList()
        }
        refreshLogo()
    }

    /**
     * 加载DApp类型列表
     */
    private fun loadDAppTypes() {
        // Without a wallet no request is made and no tabs appear.
        val currentWallet = SessionHolder.get().currentWallet ?: return
        HttpDataRequest.getDAppTypeList(
            mActivity.lifecycleScope,
            currentWallet.chain,
            { data ->
                tabTitles.clear()
                tabFragments.clear()
                data?.let {
                    for (item in it) {
                        // Defaults to the first localized name, and any entry whose type equals
                        // the current language replaces it, with the last match winning. For
                        // entries A (no match) and B (match) the title is B's name; with no match
                        // it is A's.
                        var name = if (item.name.isNotEmpty()) item.name[0].name else ""
                        for (obj in item.name) {
                            if (obj.type == LanguageProvider.getLanguage()) {
                                name = obj.name
                            }
                        }
                        tabTitles.add(name)
                        tabFragments.add(
                            DAppListFragment.newInstance(item.type)
                        )
                        // The adapter is rebuilt for each item, so three types create it three
                        // times, and the last one holds all three tabs.
                        binding.viewPager.adapter =
                            TabViewPagerAdapter(childFragmentManager, tabFragments, tabTitles)
                        binding.tabLayout.setupWithViewPager(binding.viewPager)
                        // Setting the limit to the tab count keeps every tab fragment alive while
                        // the user swipes.
                        binding.viewPager.offscreenPageLimit = tabFragments.size
                        binding.viewPager.currentItem = 0
                    }
                }
            })
    }

    /**
     * 设置收藏夹的列表
     */
    private fun setupCollectionList() {
        binding.rvCollection.layoutManager =
            LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false)
        collectionAdapter = ListItemAdapter()
        binding.rvCollection.adapter = collectionAdapter
        // Rapid repeat taps are ignored by the fast-click guard.
        collectionAdapter?.setOnItemClickListener { _, _, position ->
            if (FastClickUtils.isFastClick()) return@setOnItemClickListener
            // Copies the collection into a DAppList, stores it under "intent_content", and then
            // opens the URL with its name.
            collectionAdapter?.data?.get(position)?.let { collection ->
                val dAppList = DAppList()
                dAppList.id = collection.id
                dAppList.name = collection.name
                dAppList.remark = collection.remark
                dAppList.logo = collection.image
                dAppList.url = collection.url
                CacheStore.put("intent_content", dAppList)
                LinkNavigator.openLink(collection.url, collection.name)
            }
        }
        // A long press asks for confirmation and returns true so the press is consumed.
        collectionAdapter?.setOnItemLongClickListener { _, _, position ->
            if (!FastClickUtils.isFastClick()) {
                AlertBtmDialog.showConfirmCancel(
                    mActivity,
                    getString(R.string.browse_collection_cancel),
                    {
                        // On confirm it posts CollectionChangedEvent, deletes the record for the
                        // current wallet's chain, then calls initList directly.
                        collectionAdapter?.data?.get(position)?.let { item ->
                            // 通知更新列表
                            LiveEventBus.get(
                                CollectionChangedEvent::class.java.simpleName,
                                CollectionChangedEvent::class.java
                            )
                                .post(CollectionChangedEvent())
                            // The record is removed only while a wallet is set.
                            SessionHolder.get().currentWallet?.let {
                                // 删除收藏夹记录
                                CollectionRepository.getInstance().removeCollection(it.bcId, item.id)
                            }
                        }
                        initList()
                    }
                )
            }
            true
        }
        initList()
    }

    /**
     * convert passes a last-item flag. With five items, only position 4 gets true.
     */
    inner class ListItemAdapter :
        BaseQuickAdapter<RmDAppCollection, BaseViewHolder>(R.layout.item_dapp_collection, null) {
        override fun convert(holder: BaseViewHolder, item: RmDAppCollection) {
            DAppCollectionItemBinder.bind(
                mActivity,
                holder,
                item,
                collectionAdapter?.data?.size?.minus(1) == holder.layoutPosition
            )
        }
    }
}
