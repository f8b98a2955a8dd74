/*
 * Shows a DApp browsing screen with a tab pager of DApp categories for the current chain and a
 * horizontal strip of up to eight saved collections. On start, loadHttp reads the session wallet.
 * With no wallet it shows a wallet fragment in notWalletLayout. With a wallet it builds the tabs,
 * sets up the collection strip and schedules a DApp list download; the downloaded items are
 * stored, their remarks are copied into saved collections, and the strip is then redrawn. initList
 * is the one refresh path, called from setup, onResume, the download callback, the
 * collection-changed event and the long-press dialog.
 */
package com.teldavex.wallet.browse

import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.app.base.business.base.BaseActivity
import com.app.base.business.network.entity.dapp.DAppList
import com.app.base.business.network.entity.dapp.DAppTypeList
import com.app.base.business.network.request.HttpDataRequest
import com.app.business.base.module.dialog.AlertBtmDialog
import com.app.business.base.module.realm.table.RmDAppCollection
import com.app.business.base.module.widget.WalletNormalFragment
import com.app.common.widget.viewpager.TabViewPagerAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teldavex.wallet.browse.databinding.ActivityDappPageBinding
import com.jeremyliao.liveeventbus.LiveEventBus
import repository.CollectionRepository
import repository.DAppRepository
import language.LanguageProvider
import link.LinkNavigator
import binder.DAppCollectionItemBinder
import cache.CacheStore
import scan.ScanHelper
import session.SessionHolder
import provider.DappFragmentFactory
import extension.onClick
import com.app.common.utils.FastClickUtils
import launcher.AppLauncher
import event.CollectionChangedEvent

@Route(path = "/browse/DAppPageActivity")
class DAppPageActivity : BaseActivity<ActivityDappPageBinding>() {

    /**
     * Stays null unless initCollectionView has run, which happens only when a wallet exists; while
     * it is null, initList computes the list but does not display it.
     */
    private var listAdapter: ListItemAdapter? = null
    /**
     * Set by loadHttp; onResume refreshes the strip only when this is true.
     */
    private var hasWallet = false

    private inner class ListItemAdapter :
        BaseQuickAdapter<RmDAppCollection, BaseViewHolder>(R.layout.item_dapp_collection) {
        /**
         * The last argument is true only for the final adapter position; with 5 items, only
         * position 4 gets true.
         */
        override fun convert(holder: BaseViewHolder, item: RmDAppCollection) {
            DAppCollectionItemBinder.bind(
                mActivity, holder, item,
                listAdapter?.data?.let { holder.layoutPosition == it.size - 1 } ?: false
            )
        }
    }

    /**
     * Kept parallel to tabFragments: index i here titles the fragment at index i there, and both
     * are cleared and refilled together.
     */
    private val tabTitles: MutableList<String> = ArrayList()
    private val tabFragments: MutableList<DAppListFragment> =
        ArrayList()

    private fun initFragment() {
        // No category request is made without a wallet.
        val wallet = SessionHolder.get().currentWallet ?: return
        HttpDataRequest.getDAppTypeList(
            mActivity.lifecycleScope, wallet.chain,
            { data: ArrayList<DAppTypeList>? ->
            tabTitles.clear()
            tabFragments.clear()
            data?.forEach {

                // The default title is the first localized name, or empty when a type has no
                // names; the loop below replaces it with the entry whose type equals the current
                // language, so if several entries match, the last one wins.
                var name: String = when {
                    it.name.isNotEmpty() -> it.name[0].name
                    else -> ""
                }
                it.name.forEach { d ->
                    if (d.type == LanguageProvider.getLanguage()) {
                        name = d.name
                    }
                }
                tabTitles.add(name)
                tabFragments.add(
                    DAppListFragment.newInstance(it.type)
                )
                // The pager is rebuilt on every category, so after the loop it holds all of them;
                // an offscreen limit equal to the fragment count keeps every tab page alive. Null
                // or empty data leaves the pager untouched.
                binding.viewPager.adapter = TabViewPagerAdapter(
                    supportFragmentManager, tabFragments, tabTitles
                )
                binding.tabLayout.setupWithViewPager(binding.viewPager)
                binding.viewPager.offscreenPageLimit = tabFragments.size
                binding.viewPager.currentItem = 0
            }
        })
    }

    private fun initList() {
        // Only the first 8 collections are shown here
        val dataList = ArrayList<RmDAppCollection>()
        val wallet = SessionHolder.get().currentWallet
        if (wallet != null) {
            // Collections are limited to the current wallet's chain; without a wallet all stored
            // collections are used.
            CollectionRepository.getInstance().getCollections(wallet.bcId)
                .forEach {
                    // Later items are skipped, but the whole result is still iterated; 12 stored
                    // collections give 8 shown.
                    if (dataList.size < 8) {
                        dataList.add(it)
                    }
                }
        } else {
            CollectionRepository.getInstance().getAllCollections()
                .forEach {
                    if (dataList.size < 8) {
                        dataList.add(it)
                    }
                }
        }
        // An empty list shows the placeholder and hides both the strip and the "more" link.
        if (dataList.isEmpty()) {
            binding.tvNotCollection.visibility = View.VISIBLE
            binding.rvCollection.visibility = View.GONE
            binding.tvMoreCollection.visibility = View.GONE
        } else {
            binding.tvNotCollection.visibility = View.GONE
            binding.rvCollection.visibility = View.VISIBLE
            binding.tvMoreCollection.visibility = View.VISIBLE
        }
        // setList replaces all adapter items with dataList.
        listAdapter?.setList(dataList)
    }

    override fun initView() {
        setFitsImmersionBar()
        // The event key is the class simple name, and the observer is bound to this activity's
        // lifecycle; any post, including the one from the long-press handler, reloads the strip.
        LiveEventBus.get(
            CollectionChangedEvent::class.simpleName.toString(),
            CollectionChangedEvent::class.java
        ).observe(this) { initList() }

        binding.ivSearch.onClick {
            DappFragmentFactory.openSearch()
        }

        binding.searchLayout.onClick {
            DappFragmentFactory.openSearch()
        }

        binding.ivScan.onClick {
            ScanHelper
                .startScan(mActivity) {
                    LinkNavigator.openDeepLink(mActivity, it)
                }
        }

        binding.leftLayout.onClick {
            finish()
        }

        binding.ivCreate.onClick {
            DappFragmentFactory.openCreate()
        }

        binding.tvMoreCollection.onClick {
            DappFragmentFactory.openMoreCollection()
        }

        loadHttp()
    }

    private fun loadHttp() {
        val mWallet = SessionHolder.get().currentWallet
        if (mWallet == null) {
            binding.notWalletLayout.visibility = View.VISIBLE
            // commitNowAllowingStateLoss adds the fragment synchronously even if the activity
            // state was already saved.
            supportFragmentManager.beginTransaction()
                .add(R.id.notWalletLayout, WalletNormalFragment.newInstance())
                .commitNowAllowingStateLoss()
            hasWallet = false
            return
        }
        binding.notWalletLayout.visibility = View.GONE
        // initFragment's request is asynchronous; initCollectionView creates the adapter and fills
        // it before hasWallet becomes true.
        initFragment()
        onWalletBound()
        initCollectionView()
        hasWallet = true
        // The download task is configured with a delay of 2 * 1000 = 2000 ms; errors from the
        // request are ignored.
        AppLauncher.of(tag)
            .attach(mActivity)
            .delay(2 * 1000L).task {
                HttpDataRequest.getDAppList(
                    mActivity.lifecycleScope
                    , 0
                    , mWallet.chain,
                    { data: ArrayList<DAppList>? ->
                        data?.forEach { item ->
                            DAppRepository.getInstance()
                                .saveDApp(mWallet.bcId, item)
                            // Copies each server remark onto the saved collection with the same
                            // id, so the strip shows the current text.
                            CollectionRepository.getInstance()
                                .updateRemark(item.id, item.remark)
                        }
                        // Redraws the strip 100 ms after the stores are updated.
                        handler.postDelayed({
                            initList()
                        }, 100)
                    }, { _: Int, _: String -> }) {}
            }.start()
    }

    override fun onResume() {
        super.onResume()
        // Both conditions are needed: without a wallet there is no adapter and nothing to show.
        if (listAdapter != null && hasWallet) {
            initList()
        }
    }

    private fun initCollectionView() {
        binding.rvCollection.layoutManager = LinearLayoutManager(
            mActivity, LinearLayoutManager.HORIZONTAL, false
        )
        listAdapter = ListItemAdapter()
        binding.rvCollection.adapter = listAdapter
        // Taps that FastClickUtils reports as fast are ignored.
        listAdapter?.setOnItemClickListener { _, _, position ->
            if (FastClickUtils.isFastClick()) {
                return@setOnItemClickListener
            }
            listAdapter?.data?.get(position)?.let {
                // Stores a DAppList built from the collection under "intent_content" before
                // opening the link; the collection's image becomes the logo.
                CacheStore.put(
                    "intent_content",
                    DAppList().apply {
                        id = it.id
                        name = it.name
                        remark = it.remark
                        logo = it.image
                        url = it.url
                    })
                LinkNavigator.openLink(
                    it.url, it.name
                )
            }
        }
        // The handler returns true in every case, so the long press is consumed even when it is
        // ignored as a fast click.
        listAdapter?.setOnItemLongClickListener { _, _, position ->
            if (!FastClickUtils.isFastClick()) {
                AlertBtmDialog.showConfirmCancel(
                    mActivity, getString(R.string.browse_collection_cancel), onConfirm = {
                    listAdapter?.data?.get(position)?.let {
                        // Posting this event triggers the observer's initList. The removal is
                        // keyed by the current wallet's bcId and the item id, and nothing is
                        // removed when there is no wallet.
                        LiveEventBus.get(
                            CollectionChangedEvent::class.simpleName.toString(),
                            CollectionChangedEvent::class.java
                        ).post(CollectionChangedEvent())
                        SessionHolder.get().currentWallet?.let { wallet ->
                            CollectionRepository.getInstance().removeCollection(
                                wallet.bcId, it.id
                            )
                        }
                    }
                    initList()
                })
            }
            true
        }
        // Fills the strip once the adapter is attached.
        initList()
    }

    override fun getViewBind(inflater: LayoutInflater): ActivityDappPageBinding =
        ActivityDappPageBinding.inflate(inflater)

    /**
     * Empty hook, called by loadHttp right after initFragment.
     */
    fun onWalletBound() {}
}
