/*
 * Hosts a WebFragment as a single-page browser screen. It reads the URL, title and display flags
 * from the launching intent and keeps the title bar and the "more" menu in step with the page as
 * it loads. initView sets a provisional title bar, commits the fragment and registers its
 * callbacks. When the fragment reports that the URL load finished, setupWebView installs a
 * WebViewClient and setupContentTitle may swap in a DApp-specific title bar. The fields baseUrl,
 * title, showTitle and wallet are shared by the title-bar, menu and search-history code, and the
 * page can fill title only while it is still empty.
 */
package com.app.business.base.module.web

import android.Manifest
import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.app.base.business.base.BaseActivity
import com.app.base.business.network.entity.TitleBarConfig
import com.app.base.business.network.entity.dapp.DAppList
import com.app.business.base.module.R
import com.app.business.base.module.databinding.ActivityWebBinding
import com.app.business.base.module.dialog.FavorDappDialogFragment
import com.app.business.base.module.enums.SearchEnum
import com.app.business.base.module.enums.SwitchWalletEnum
import com.app.business.base.module.realm.table.RmDAppCollection
import com.app.common.bt.dialog.BaseDialogFragment
import com.app.common.utils.StringUtils
import com.app.common.utils.ToastUtil
import com.jeremyliao.liveeventbus.LiveEventBus
import config.UrlConfig
import event.CollectionChangedEvent
import event.SwitchWalletEvent
import cache.CacheStore
import clipboard.ClipboardHelper
import link.LinkNavigator
import listener.OnH5CallListener
import permission.PermissionHelper
import repository.CollectionRepository
import repository.DAppRepository
import repository.SearchRepositoryHolder
import session.SessionHolder
import share.ShareHelper
import launcher.AppLauncher
import entity.WalletEntity

class WebActivity : BaseActivity<ActivityWebBinding>() {

    /**
     * Read once in initView. Its bcId keys every DApp and collection lookup below, and when the
     * wallet or its bcId is null those lookups are skipped and yield null.
     */
    private var wallet: WalletEntity? = null
    private lateinit var webFragment: WebFragment

    /**
     * Assigned only in initView from the intent. In-page navigation does not change it, so copy,
     * share, open-in-browser and the search record always use the URL the screen was opened with.
     */
    private lateinit var baseUrl: String

    /**
     * True only when the intent title is exactly "WalletConnect". It is handed to the fragment at
     * creation.
     */
    private var isWalletConnect = false

    /**
     * Can be forced to true by setupContentTitle when a DApp entry is found, which also lets later
     * page titles fill an empty title.
     */
    private var showTitle = true
    /**
     * An empty value means no title is fixed yet. The page title callbacks fill it only in that
     * state.
     */
    private var title: String = ""
    private var showMore: Boolean = true

    override fun getViewBind(inflater: LayoutInflater): ActivityWebBinding {
        return ActivityWebBinding.inflate(inflater)
    }

    override fun initView() {
        // The throwaway WebView exists only to call clearCache(true). WebView's cache is per
        // application, so this clears it for every WebView before the page loads.
        WebView(this).clearCache(true)
        setStatusBarWhite()

        this.wallet = SessionHolder.get().currentWallet

        val intent = intent
        // Both extras are dereferenced with !!, so launching without "intent_web_url" or
        // "intent_web_title" throws a NullPointerException.
        baseUrl = intent.getStringExtra("intent_web_url")!!
        title = intent.getStringExtra("intent_web_title")!!
        isWalletConnect = TextUtils.equals(title, "WalletConnect")
        showTitle = intent.getBooleanExtra("intent_web_title_show", true)
        showMore = intent.getBooleanExtra("intent_web_more", true)
        // Runs before the fragment is added, so the bar is shown or hidden according to the intent
        // flag from the start.
        initTitleBar()

        // The transaction is committed asynchronously. web3View is touched only later, from the
        // onLoadUrlFinish callback.
        webFragment = WebFragment.newInstance(baseUrl, title, isWalletConnect)

        val fragmentTransaction = supportFragmentManager.beginTransaction()
        fragmentTransaction.replace(R.id.fragment, webFragment)
        fragmentTransaction.commit()

        // The observer is bound to this activity's lifecycle. Its key is the event's simple class
        // name, which must match the key used by whoever posts the event.
        LiveEventBus.get(SwitchWalletEvent::class.simpleName.toString(), SwitchWalletEvent::class.java)
            .observe(this) { event -> onSwitchWalletEvent(event) }
        webFragment.setCallbacks(
            onLoadIconBitmap = { _, favicon -> saveSearchWithImage(favicon) },
            onReceivedTitle = { title ->
                if (showTitle && !TextUtils.isEmpty(title) && !StringUtils.isHttpUrl(title.toString()) && TextUtils.isEmpty(this.title)) {
                    this.title = title.toString()
                    titleBar.setTitle(this.title)
                }
            },
            onLoadUrlFinish = {
                setupWebView()
                if (showMore) {
                    setupContentTitle()
                }
            }
        )
    }

    private fun onSwitchWalletEvent(event: SwitchWalletEvent) {
        if (event.state == SwitchWalletEnum.SUCCESS) {
            webFragment.showUnsupportedWalletConnect()
        }
    }

    private fun setupWebView() {
        webFragment.web3View.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                webFragment.onLoadStarted(url, favicon)
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // The same acceptance rule as onReceivedTitle: a URL-like page title is ignored
                // and an already set title is kept.
                if (!TextUtils.isEmpty(view?.title) && showTitle && TextUtils.isEmpty(title)) {
                    if (StringUtils.isHttpUrl(view?.title.toString())) {
                        // 不用做任何的处理
                    } else {
                        title = view?.title.toString()
                        titleBar.setTitle(title)
                    }
                }
                val tag = this@WebActivity.tag
                // addToSearch runs 200 ms later through AppLauncher, keyed by this activity's tag
                // and attached to mActivity, rather than inline in the callback.
                AppLauncher.of(tag).attach(mActivity).delay(200L).task {
                    addToSearch()
                }.start()
                webFragment.onLoadFinished(url)
            }

            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest
            ): Boolean {
                val url = request.url.toString()
                // The fragment decides. A true result stops the WebView from loading the URL
                // itself.
                return webFragment.shouldOverrideUrl(view, url)
            }
        }

        // A page-supplied TitleBarConfig rebuilds the bar with the generic more dialog. If it
        // arrives after setupContentTitle, it replaces the DApp-specific menu.
        webFragment.web3View.setOnH5CallListener(object : OnH5CallListener {
            override fun onTitleBarConfig(config: TitleBarConfig) {
                setupTitleBar(config, { showMoreDialog() })
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // 记得清理
        CacheStore.remove("d_app_search")
    }

    /**
     * Every call re-applies the config and replaces the back and right-click handlers, so the most
     * recent caller wins. The setters are chained on the same title bar.
     */
    private fun setupTitleBar(b: TitleBarConfig, onMoreClick: () -> Unit) {
        if (b.show) {
            // invasive hides the status-bar area so page content can extend under it.
            val titleBar = titleBar.setTitle(b.title).setVisibility(View.VISIBLE).setStatusBarVisibility(if (b.invasive) View.GONE else View.VISIBLE)

            titleBar.setOnBackClick {
                // The order of checks matters. The home URL always closes the screen, then
                // backFinish does, and otherwise the WebView steps back through its history and
                // closes the screen only when there is nothing left to go back to.
                if (TextUtils.equals(baseUrl, UrlConfig.homeUrl())) {
                    mActivity.finish()
                } else {
                    if (b.backFinish) {
                        mActivity.finish()
                    } else {
                        if (webFragment.web3View.canGoBack()){
                            webFragment.web3View.goBack()
                        } else {
                            mActivity.finish()
                        }
                    }
                }
            }

            // Colours are applied only when given as non-empty strings. Otherwise the bar keeps
            // its current colours.
            if (!TextUtils.isEmpty(b.bgColor)) {
                titleBar.setBackgroundColor(b.bgColor)
            }

            if (!TextUtils.isEmpty(b.titleColor)) {
                titleBar.setTitleColor(b.titleColor)
            }

            if (!b.showBackBtn) {
                titleBar.setLeftIcon(null)
            } else {
                // backIconColor true selects the white back icon, and false selects the default
                // icon.
                titleBar.setLeftIcon(if (b.backIconColor) R.mipmap.icon_back_white else R.mipmap.icon_back)
            }

            if (!b.showMoreBtn) {
                titleBar.setRightIcon(null)
            } else {
                // A non-empty rightIconPath overrides the default more icon.
                if (TextUtils.isEmpty(b.rightIconPath)) {
                    titleBar.setRightIcon(R.mipmap.icon_im_chat_more)
                } else {
                    titleBar.setRightIconPath(b.rightIconPath)
                }
                titleBar.setOnRightClick {
                    // With rightTopClick, the tap is handed to the page's rightTopClick()
                    // JavaScript function and its result is discarded. Otherwise the caller's
                    // onMoreClick runs.
                    if (b.rightTopClick) {
                        webFragment.web3View.evaluateJavascript("javascript:rightTopClick()", ::ignoreJsResult)
                    } else {
                        onMoreClick()
                    }
                }
            }
        } else {
            // With show false, every other field of the config is ignored.
            titleBar.setVisibility(View.GONE)
        }
    }

    /**
     * This is the value callback for evaluateJavascript. The script result is intentionally
     * dropped.
     */
    private fun ignoreJsResult(ignored: String?) {
        // 什么都不做
    }

    private fun initTitleBar() {
        // Only show is set, taken from the intent flag. The page or setupContentTitle refines the
        // bar later.
        val config = TitleBarConfig().also {
            it.show = (showTitle)
        }
        setupTitleBar(config, { showMoreDialog() })
    }

    /**
     * 顶部显示的内容, 是自己配置的
     */
    private fun setupContentTitle() {
        // The DApp comes from the cached "intent_content" value if present. Otherwise it is found
        // by bcId and baseUrl and mapped into a DAppList, with image becoming logo. A cached value
        // of another type makes the cast throw.
        val dApp = (CacheStore.get("intent_content") ?: run {
            val rmDAppAll = wallet?.bcId?.let { DAppRepository.getInstance().findDApp(it, baseUrl) }
            rmDAppAll?.let {
                DAppList().apply {
                    id = it.id
                    name = it.name
                    remark = it.remark
                    url = it.url
                    logo = it.image
                }
            }
        }) as DAppList?

        if (dApp != null) {
            // Forces titles on even if the intent hid them, so the DApp header is shown.
            showTitle = true
            val config = TitleBarConfig().apply {
                show = true
                title = dApp.name
                showBackBtn = true
                showMoreBtn = true
            }
            setupTitleBar(config) {
                // 收藏夹里面的列表
                val rmDAppCollection: RmDAppCollection? = wallet?.bcId?.let {
                    CollectionRepository.getInstance().findCollection(
                        it, dApp.id
                    )
                }

                // "intent_boolean" tells the dialog whether this DApp is already a favourite.
                val bundle = Bundle().also { it.putBoolean("intent_boolean", rmDAppCollection != null) }
                bundle.putString("intent_title", dApp.name)
                // 点击更多, 【收藏】【复制链接】【刷新】
                val showDialog =
                    BaseDialogFragment.showDialog(mActivity, WebMoreDialogFragment::class.java, bundle) as WebMoreDialogFragment
                showDialog.setCallbacks(
                    onRefresh = { webFragment.loadInitialUrl() },
                    onCopy = {
                        ClipboardHelper.copy("browser_Url", baseUrl)
                        ToastUtil.showMessage(getString(R.string.copy_success))
                    },
                    onFavor = {
                        if (rmDAppCollection != null) {
                            // 取消收藏
                            wallet?.bcId?.let { it1 ->
                                CollectionRepository.getInstance().removeCollection(
                                    it1, dApp.id
                                )
                            }
                            ToastUtil.showMessage(getString(R.string.favor_cancel_success))
                        } else {
                            // 收藏
                            val bundle = Bundle()
                            bundle.putString("intent_logo_url", dApp.logo)
                            bundle.putString("intent_title", dApp.name)
                            bundle.putString("intent_content", dApp.url)
                            val dappFragment =
                                BaseDialogFragment.showDialog(mActivity, FavorDappDialogFragment::class.java, bundle) as FavorDappDialogFragment
                            dappFragment.setSubmitCallback { name: String ->
                                val dAppAll = RmDAppCollection()
                                dAppAll.id = (dApp.id)
                                dAppAll.name = (name)
                                dAppAll.remark = (dApp.remark)
                                dAppAll.url = (dApp.url)
                                dAppAll.image = (dApp.logo)
                                wallet?.bcId?.let {
                                    CollectionRepository.getInstance().addCollection(it, dAppAll)
                                }
                                // Posted after saving so observers keyed by this class name can
                                // refresh their favourite lists.
                                LiveEventBus.get(CollectionChangedEvent::class.simpleName.toString(), CollectionChangedEvent::class.java)
                                    .post(CollectionChangedEvent())
                                ToastUtil.showMessage(getString(R.string.favor_success))
                            }
                        }
                    },
                    onShare = {
                        ShareHelper.shareUrl(mActivity, baseUrl)
                    },
                    onBrowser = {
                        LinkNavigator.openInBrowser(mActivity, baseUrl)
                    }
                )
            }
        } else {
            // Without a DApp, the bar shows the current title with both buttons when titles are
            // on, and is hidden otherwise.
            val config = TitleBarConfig().also {
                if (showTitle) {
                    it.show = (showTitle)
                    it.title = (title)
                    it.showBackBtn = (showTitle)
                    it.showMoreBtn = (showTitle)
                } else {
                    it.show = (false)
                }
            }
            setupTitleBar(config, { showMoreDialog() })
        }

        // The cached DApp is consumed once, so any later call falls back to the repository lookup.
        CacheStore.remove("intent_content")
    }

    /**
     * Records a visit only while the "d_app_search" flag is present. A known DApp is stored with
     * its name and image. Otherwise the current title and an empty logo are stored, under baseUrl.
     */
    fun addToSearch() {
        // 查看是否存在
        if (CacheStore.contains("d_app_search")) {
            val rmDAppAll = wallet?.bcId?.let { DAppRepository.getInstance().findDApp(it, baseUrl) }
            if (rmDAppAll != null) {
                SearchRepositoryHolder.getInstance().addSearch(
                    SearchEnum.DAPP,
                    rmDAppAll.name,
                    rmDAppAll.image,
                    baseUrl
                )
            } else {
                SearchRepositoryHolder.getInstance().addSearch(SearchEnum.DAPP, title, "", baseUrl)
            }
        }
    }

    /**
     * 保存搜索记录, 如果是没有logo, 通过第一帧的favicon来作为logo
     */
    private fun saveSearchWithImage(favicon: Bitmap?) {
        // 看看上次添加数据库没有
        if (SearchRepositoryHolder.getInstance()
                .findSearch(SearchEnum.DAPP, baseUrl) != null) {
            // 记录的不是空的, 则看看有没有图片
            val rmDAppAll = wallet?.bcId?.let { DAppRepository.getInstance().findDApp(it, baseUrl) }
            // A favicon is saved only for pages with no DApp entry, because those have no
            // catalogue image. The bitmap is written after the storage permission request
            // succeeds, and the record's logo is updated to the saved path.
            if (rmDAppAll == null && favicon != null) {
                // 保存图片
                PermissionHelper.request(
                    mActivity,
                    arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE),
                    "",
                    {
                        val logoPath = ShareHelper.saveBitmap(favicon)
                        SearchRepositoryHolder.getInstance()
                            .updateSearch(SearchEnum.DAPP, logoPath, baseUrl)
                    }
                )
            }
        }
    }

    private fun showMoreDialog() {
        // The generic menu has no title, unlike the DApp menu, which passes its name.
        val bundle = Bundle().also { it.putString("intent_title", "") }

        // 点击更多, 【收藏】【复制链接】【刷新】
        val showDialog =
            BaseDialogFragment.showDialog(mActivity, WebMoreDialogFragment::class.java, bundle) as WebMoreDialogFragment
        showDialog.setCallbacks(
            onRefresh = { webFragment.onRefresh() },
            onCopy = {
                ClipboardHelper.copy("browser_Url", baseUrl)
                ToastUtil.showMessage(getString(R.string.copy_success))
            },
            onFavor = {},
            onShare = {
                ShareHelper.shareUrl(mActivity, baseUrl)
            },
            onBrowser = {
                LinkNavigator.openInBrowser(mActivity, baseUrl)
            }
        )
    }
}
