/*
 * Hosts the four-tab main screen and receives most app-wide LiveEventBus events: wallet switching
 * and removal, sign-off, DApp requests and session state, QR images, unread counts, validation
 * error codes and wallet sign-in. initView does setup once per process, then creates the rotation
 * animator and the DAppBridge progress hooks, builds the tab pager, registers the observers,
 * routes the launching intent and queues an update check. Most handlers turn one event into a
 * dialog, a screen or another event, so flows pass through the bus: SelectWalletEvent opens the
 * picker, whose choice is reposted as WalletSelectedEvent and can lead to a sign-in and
 * WalletConnectDialogFragment. The validating flag and walletValidDialog field together keep
 * validation dialogs from stacking.
 */
package com.teldavex.wallet.main.activity

import android.animation.ObjectAnimator
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import event.ErrorCodeEvent
import event.ProgressEvent
import event.QrImageEvent
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.fastjson.JSON
import com.app.base.business.base.BaseActivity
import com.app.base.business.network.entity.dapp.WalletConnectData
import com.app.base.business.network.entity.wallet.TpLogin
import com.app.base.business.network.entity.wallet.TpSignMessage
import com.app.base.business.network.request.HttpAppRequest
import com.app.business.base.module.dialog.SelectWalletDialogFragment
import com.app.business.base.module.dialog.WalletConnectDialogFragment
import com.app.business.base.module.dialog.WalletValidDialogFragment
import com.app.business.base.module.dialog.WhiteUrlDialogFragment
import com.app.business.base.module.enums.ImportEnum
import com.app.business.base.module.enums.LoginStateEnum
import com.app.business.base.module.enums.PageCloseType
import com.app.business.base.module.enums.SwitchWalletEnum
import com.app.business.base.module.enums.WalletSelectEnum
import com.app.business.base.module.wallet.dapp.WCSessionCache
import com.app.business.base.module.wallet.dapp.WCSessionCacheManager
import com.app.business.base.module.wallet.dapp.WalletConnectManager
import com.app.business.base.module.wallet.dapp.ui.ConnectWalletActivity
import com.app.business.base.module.web.WebViewActivity
import com.app.common.etx.onPageSelected
import com.app.common.utils.ActivityUtils
import com.app.common.utils.AnimationUtil
import com.app.common.utils.ClickDoubleUtil
import com.app.common.utils.FastClickUtils
import com.app.common.utils.FileUtils
import com.app.common.utils.ToastUtil
import com.app.common.widget.viewpager.ViewPagerAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.teldavex.wallet.main.R
import com.teldavex.wallet.main.databinding.ActivityMainBinding
import com.jeremyliao.liveeventbus.LiveEventBus
import com.umeng.analytics.MobclickAgent
import cache.CacheManager
import config.AppConfig
import config.UrlConfig
import dapp.DAppBridge
import entity.WalletEntity
import event.ConnectWalletEvent
import event.CreateWalletEvent
import event.DAppRefreshEvent
import event.DAppRequestEvent
import event.DAppSessionEvent
import event.GroupUserInfoEvent
import event.LanguageEvent
import event.LoginStateEvent
import event.LuckyDrawEvent
import event.NoWalletEvent
import event.PageCloseEvent
import event.SelectWalletEvent
import event.SignOffEvent
import event.SwitchTabEvent
import event.SwitchWalletEvent
import event.TabDoubleClickEvent
import event.TaskQueueEvent
import event.UnreadCountEvent
import event.UserInfoEvent
import event.UserInfoRefreshEvent
import event.VoteEvent
import event.WalletConnectEvent
import event.WalletRemovedEvent
import event.WalletSelectedEvent
import event.WalletValidEvent
import event.WhiteUrlEvent
import extension.onClick
import language.LanguageProvider
import helper.TokenPocketHelper
import appcontext.AppContextHolder
import image.ImageLoader
import io.rong.debox.RongImManager
import io.rong.debox.RongLoginManager
import io.rong.debox.RongSendMessageManager
import io.rong.debox.ui.user.UserCenterActivity
import io.rong.imkit.IMCenter
import io.rong.imkit.RongIM
import io.rong.imkit.conversation.extension.RongExtensionManager
import io.rong.imkit.userinfo.RongUserInfoManager
import io.rong.imkit.utils.language.LangUtils
import io.rong.imkit.utils.language.RongConfigurationManager
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.UserInfo
import java.util.ArrayList
import java.util.LinkedList
import java.util.Queue
import language.AppLanguage
import launcher.AppLauncher
import link.LinkNavigator
import manager.GlobalConfigManager
import manager.LoginStateManager
import manager.UpdateManager
import user.UserManager
import manager.WalletManager
import manager.WalletValidManager
import qrcode.QrCodeUtils
import repository.AssetRepository
import repository.ChainRepository
import repository.RecordRepository

import router.ActivityRouter
import provider.DaoFragmentFactory
import navigation.ImportNavigator
import router.PopupHelper
import sheet.ActionSheetDialog
import sheet.SheetItem
import sheet.SheetItemColor
import startup.SdkInitializer
import sync.AssetSyncManager

/**
 * 对一级Table进行展示
 *
 */
@Route(path = "/main/MainActivity")
class MainActivity : BaseActivity<ActivityMainBinding>() {
    // DApp图标旋转动画
    private var rotationAnimator: ObjectAnimator? = null
    /**
     * Time of the previous back press in milliseconds; zero means no press is pending, so the next
     * back press only arms the exit prompt.
     */
    private var lastBackPressTime: Long = 0
    /**
     * Time of the last accepted debox connect link, used to drop repeats that arrive within two
     * seconds of it.
     */
    private var lastConnectTime: Long = 0
    /**
     * True while a wallet validation flow is running; together with walletValidDialog it gates
     * onValidationRequired, and it is cleared one second after the validation dialog is dismissed.
     */
    private var validating = false
    /**
     * Validation dialog shown for wallets with one of the two resource values checked in
     * showWalletValidDialog; kept so switchToWallet can dismiss it and later error events can see
     * whether it is showing.
     */
    private var walletValidDialog: WalletValidDialogFragment? = null
    /**
     * Marker searched for in incoming link strings; when it is present, the text after
     * openUrlPrefix is opened as a link.
     */
    private val awAppPrefix = "aw.app/"
    /**
     * Twelve characters long, so for a link ending in openurl?url=X the text from indexOf plus 12
     * onward, which is X, is what gets opened.
     */
    private val openUrlPrefix = "openurl?url="

    /**
     * The only tag ever queued in pendingEvents; onTaskUpdateRequest acts only on a poll that
     * returns this string.
     */
    private val taskUpdateTag = "task_update"
    /**
     * FIFO of pending startup tasks, drained one entry per TaskQueueEvent; polling an empty queue
     * returns null and that event is ignored.
     */
    private val pendingEvents: Queue<String> = LinkedList<String>()
    /**
     * Tab views in pager order: index i here selects page i, so this list must stay aligned with
     * fragments.
     */
    private val tabIcons = mutableListOf<ImageView>()
    /**
     * Pages in the same order as tabIcons; every onActivityResult is also forwarded to all of
     * them.
     */
    private var fragments = mutableListOf<Fragment>()
    /**
     * Window within which a second back press exits instead of showing the toast again.
     */
    private val exitIntervalMillis = 2000L

    /**
     * Runs at construction, before initView, so the global config is already loaded when views and
     * event handlers are set up.
     */
    init {
        GlobalConfigManager.get().load()
    }

    override fun initView() {
        setFitsImmersionBar(true)
        AppContextHolder.init(application)
        // The flag is kept in LanguageProvider, so once it is set, later passes through initView
        // skip image-loader and SDK setup.
        if (!LanguageProvider.isInitialized()) {
            ImageLoader.init(mActivity)
            SdkInitializer.get().init()
            LanguageProvider.setInitialized()
        }
        // init must run before initEvent and onNewIntent, because the observers and updateDAppLogo
        // start the rotation animator that init creates.
        init()
        initTabs()
        initEvent()
        LanguageProvider.getLanguage()
        // The launching intent goes through the same deep-link path as later intents, so a cold
        // start from a link acts like a warm one.
        onNewIntent(intent)
        // Queues the update check, which runs one second later through onTaskUpdateRequest.
        requestTaskUpdate()
        dismissProgress()
    }

    private fun initEvent() {
        // Each bus key is the event class's simple name, so a poster must use the same key and
        // type or the observer never fires; every observer is bound to this activity's lifecycle.
        LiveEventBus.get(LoginStateEvent::class.simpleName.toString(), LoginStateEvent::class.java)
            .observe(this) { event -> onLoginStateChanged(this, event) }
        LiveEventBus.get(SwitchWalletEvent::class.simpleName.toString(), SwitchWalletEvent::class.java)
            .observe(this) { event -> onWalletRefresh(this, event) }
        LiveEventBus.get(SignOffEvent::class.simpleName.toString(), SignOffEvent::class.java)
            .observe(this) { event -> onProfileSignOff(this, event) }
        LiveEventBus.get(DAppSessionEvent::class.simpleName.toString(), DAppSessionEvent::class.java)
            .observe(this) { updateDAppLogo() }
        LiveEventBus.get(LanguageEvent::class.simpleName.toString(), LanguageEvent::class.java)
            .observe(this) { event -> onLanguageChanged(this, event) }
        LiveEventBus.get(QrImageEvent::class.simpleName.toString(), QrImageEvent::class.java)
            .observe(this) { event -> showQrCodeMenu(this, event) }
        LiveEventBus.get(UnreadCountEvent::class.simpleName.toString(), UnreadCountEvent::class.java)
            .observe(this) { event -> updateMessageBadge(this, event) }
        LiveEventBus.get(TaskQueueEvent::class.simpleName.toString(), TaskQueueEvent::class.java)
            .observe(this) { event -> onTaskUpdateRequest(this, event) }
        LiveEventBus.get(ConnectWalletEvent::class.simpleName.toString(), ConnectWalletEvent::class.java)
            .observe(this) { event -> onConnectWalletRequest(this, event) }
        LiveEventBus.get(SwitchTabEvent::class.simpleName.toString(), SwitchTabEvent::class.java)
            .observe(this) { event -> setPagerItem(this, event) }
        LiveEventBus.get(DAppRequestEvent::class.simpleName.toString(), DAppRequestEvent::class.java)
            .observe(this) { event -> onWalletSignRequest(this, event) }
        LiveEventBus.get(DAppRefreshEvent::class.simpleName.toString(), DAppRefreshEvent::class.java)
            .observe(this) { event -> onWalletRefreshEvent(this, event) }
        // A removed wallet triggers the cleanup and the fallback switch in onWalletLoaded.
        LiveEventBus.get(WalletRemovedEvent::class.simpleName.toString(), WalletRemovedEvent::class.java)
            .observe(this) { event -> onWalletLoaded(event) }
        LiveEventBus.get(SelectWalletEvent::class.simpleName.toString(), SelectWalletEvent::class.java)
            .observe(this) { event -> onSelectWalletRequest(this, event) }
        // The "create wallet" offers post this; it carries the chain the user is on (Ethereum before any login).
        LiveEventBus.get(CreateWalletEvent::class.simpleName.toString(), CreateWalletEvent::class.java)
            .observe(this) { onSelectWalletRequest(this, SelectWalletEvent(CacheManager.get().getStringOrDefault("header_chain_id", "1").toLong(), emptyList())) }
        // Error codes from anywhere funnel into onValidationRequired, which decides whether to
        // start validation.
        LiveEventBus.get(ErrorCodeEvent::class.simpleName.toString(), ErrorCodeEvent::class.java)
            .observe(this) { event -> onValidationRequired(this, event) }
        LiveEventBus.get(ProgressEvent::class.simpleName.toString(), ProgressEvent::class.java)
            .observe(this) { event -> onProgressRequest(this, event) }
        // Second step of the picker flow: onSelectWalletRequest posts this for every choice other
        // than create and import.
        LiveEventBus.get(WalletSelectedEvent::class.simpleName.toString(), WalletSelectedEvent::class.java)
            .observe(this) { event -> onDAppConnectRequest(this, event) }
        LiveEventBus.get(UserInfoEvent::class.simpleName.toString(), UserInfoEvent::class.java)
            .observe(this) { event -> onUserInfoUpdated(this, event) }
        LiveEventBus.get(GroupUserInfoEvent::class.simpleName.toString(), GroupUserInfoEvent::class.java)
            .observe(this) { event -> refreshUserInfo(event) }
        LiveEventBus.get(WhiteUrlEvent::class.simpleName.toString(), WhiteUrlEvent::class.java)
            .observe(this) { event -> showWhiteUrlDialog(this, event) }
        LiveEventBus.get(VoteEvent::class.simpleName.toString(), VoteEvent::class.java)
            .observe(this) { event -> onVoteRequest(event) }
        LiveEventBus.get(LuckyDrawEvent::class.simpleName.toString(), LuckyDrawEvent::class.java)
            .observe(this) { event -> onLuckyDrawRequest(event) }
        LiveEventBus.get(PageCloseEvent::class.simpleName.toString(), PageCloseEvent::class.java)
            .observe(this) { event -> onPageCloseRequest(event) }
        // A debox connect link is reposted as WalletConnectEvent and lands here, either to
        // revalidate the current wallet or to add a new one.
        LiveEventBus.get(WalletConnectEvent::class.simpleName.toString(), WalletConnectEvent::class.java)
            .observe(this) { event -> onSignMessageRequest(this, event) }
        // A NEED_VALIDA the splash's sign-in set came before this screen observed LoginStateEvent.
        if (LoginStateManager.get().state == LoginStateEnum.NEED_VALIDA) handler.post { onLoginStateChanged(this, LoginStateEvent(LoginStateEnum.NEED_VALIDA)) }
    }

    override fun getViewBind(inflater: LayoutInflater): ActivityMainBinding {
        return ActivityMainBinding.inflate(inflater)
    }

    public override fun onResume() {
        super.onResume()
        // With no current wallet the badge gets -1, the same value updateMessageBadge passes for a
        // zero count.
        if (WalletManager.getInstance().getCurrentWallet() == null) {
            binding.tvMsgCount.setUnReadNum(-1)
        }
        // Checked on every resume so the DApp badge follows the cached session even if it changed
        // while another screen was on top.
        updateDAppLogo()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Only intents with a data URI are routed, so handleDeepLink sees the url extra only when
        // the intent also has data.
        if (intent != null) {
            val uri = intent.data
            if (uri != null) {
                handleDeepLink(uri.toString(), intent)
            }
        }
    }

    // 处理外部链接：推送url、aw.app链接、wc:连接、debox:协议
    private fun handleDeepLink(s: String, intent: Intent) {
        // Priority order: the url extra wins over the data string, then the openurl marker, then
        // wc: pairing, then the debox scheme; only the first matching branch runs.
        if (!TextUtils.isEmpty(intent.getStringExtra("url"))) {
            LinkNavigator.openLink(intent.getStringExtra("url")!!)
        } else if (s.length > 22 && s.contains(awAppPrefix)) {
            val index = s.indexOf(openUrlPrefix)
            // index must be above zero, so a string that lacks the marker, or starts with it,
            // opens nothing.
            if (index > 0) {
                LinkNavigator.openLink(s.substring(index + openUrlPrefix.length))
            }
        } else if (!TextUtils.isEmpty(s) && s.startsWith("wc:")) {
            // Pairing needs a wallet to sign with, so without one only a toast is shown.
            if (WalletManager.getInstance().getCurrentWallet() == null) {
                ToastUtil.showMessage(getString(R.string.no_wallet))
                return
            }
            ConnectWalletActivity.start(mActivity, "wcintent:$s")
        } else if (!TextUtils.isEmpty(s) && s.startsWith("debox:")) {
            val uri = Uri.parse(s)
            when (uri.host) {
                "connect" -> {
                    val currentTimeMillis = System.currentTimeMillis()
                    // Example: links at 10000 ms and 11500 ms: the second is dropped since 1500 is
                    // below 2000 and lastConnectTime stays 10000, so a third link at 12100 ms is
                    // accepted.
                    if (currentTimeMillis - lastConnectTime < 2000L) {
                        return
                    }
                    // Stamped before the info check, so even an empty-info link that only shows
                    // the cancel toast starts a new two-second window.
                    lastConnectTime = currentTimeMillis
                    val info = uri.getQueryParameter("info")
                    if (TextUtils.isEmpty(info)) {
                        ToastUtil.showMessage("cancel")
                        return
                    }
                    // info is parsed as WalletConnectData JSON and reposted on the bus, where
                    // onSignMessageRequest picks it up.
                    val wc = JSON.parseObject(info, WalletConnectData::class.java)
                    LiveEventBus.get(WalletConnectEvent::class.simpleName.toString(), WalletConnectEvent::class.java)
                        .post(WalletConnectEvent(wc))
                }

                "open" -> LinkNavigator.openDeepLink(mActivity, s)
            }
        }
    }

    private fun initTabs() {
        binding.run {
            tabIcons.run {
                // Add order fixes the tab indices: 0 dao, 1 home, 2 browse, 3 mine, matching the
                // fragment order below.
                add(tvDao)
                add(tvHome)
                add(tvBrowse)
                add(tvMine)
            }
            DaoFragmentFactory.run {
                fragments.add(getDaoFragment())
                fragments.add(getHomeFragment())
                fragments.add(ActivityRouter.getBrowseFragment())
                fragments.add(PopupHelper.getMineFragment())
            }
            viewPager.adapter = ViewPagerAdapter(supportFragmentManager, fragments);
            // A limit equal to the page count keeps all four pages alive, so switching tabs does
            // not recreate a fragment.
            viewPager.offscreenPageLimit = fragments.size
        }
        binding.viewPager.onPageSelected { index -> selectTab(index) }
        // Syncs the highlighted icon with the pager's initial page before any swipe or tap
        // happens.
        selectTab(binding.viewPager.currentItem)
        for (i in tabIcons.indices) {
            tabIcons[i].setOnClickListener {
                // Only pages 0 and 2 report double taps, when ClickDoubleUtil flags one; the event
                // carries the tapped tab's index, and the pager still switches to that tab
                // afterwards.
                if ((binding.viewPager.currentItem == 0 || binding.viewPager.currentItem == 2)
                    && ClickDoubleUtil.isDouble()
                ) {
                    LiveEventBus.get(TabDoubleClickEvent::class.simpleName.toString(), TabDoubleClickEvent::class.java)
                        .post(TabDoubleClickEvent(i))
                }
                binding.viewPager.currentItem = i
            }
        }
        // Start page is home when there is no wallet, otherwise page 0; moving to 1 fires
        // onPageSelected and moves the highlight, while staying on 0 keeps the highlight set by
        // the earlier selectTab call.
        if (WalletManager.getInstance().getCurrentWallet() == null) {
            binding.viewPager.currentItem = 1
        } else {
            binding.viewPager.currentItem = 0
        }
    }

    /**
     * Exactly one icon ends up selected; an index outside 0 to 3 throws, so page indices must come
     * from the pager.
     */
    private fun selectTab(index: Int) {
        for (icon in tabIcons) {
            icon.isSelected = false
        }
        tabIcons[index].isSelected = true
    }

    private fun requestTaskUpdate() {
        // Clearing first keeps at most one entry even if this is called again; the posted
        // TaskQueueEvent makes onTaskUpdateRequest poll it.
        pendingEvents.clear()
        pendingEvents.offer(taskUpdateTag)
        LiveEventBus.get<Any>(TaskQueueEvent::class.simpleName.toString()).post(TaskQueueEvent())
    }

    private fun onTaskUpdateRequest(
        activity: MainActivity,
        event: TaskQueueEvent
    ) {
        // Each TaskQueueEvent consumes at most one entry. After checkUpdate, its first callback
        // posts another TaskQueueEvent, which finds the queue empty and stops, so the chain ends
        // after one update check.
        val capturedEvent = activity.pendingEvents.poll()
        if (TextUtils.isEmpty(capturedEvent)) return
        activity.run {
            if (capturedEvent == taskUpdateTag) {
                AppLauncher.of(tag).delay(1000).task {
                    UpdateManager.get().checkUpdate(mActivity, false, {
                        LiveEventBus.get<Any>(TaskQueueEvent::class.simpleName.toString()).post(TaskQueueEvent())
                    }, {})
                }
                    .start()
            }
        }
    }

    // 更新DApp钱包Logo动画
    private fun updateDAppLogo() {
        // Two outcomes: a session with peer metadata slides the layout in, shows its first icon or
        // the built-in logo and starts the spin; no session or no metadata slides the layout out
        // and hides the logo.
        val wcSessionCache: WCSessionCache? = WCSessionCacheManager.get().getWCSessionCache()
        if (wcSessionCache != null) {
            val peerMeta = wcSessionCache.peerMeta
            if (peerMeta != null) {
                AnimationUtil.get().rightMoveToLeftLocation(binding.showDAppLayout, 400)
                if (peerMeta.icons.isEmpty()) {
                    binding.ivDAppLogo.visibility = View.VISIBLE
                    binding.ivDAppLogo.setImageResource(R.mipmap.icon_wc_logo)
                } else {
                    binding.ivDAppLogo.visibility = View.VISIBLE
                    ImageLoader.loadImage(mActivity, peerMeta.icons[0], binding.ivDAppLogo)
                }
                rotationAnimator?.start()
            } else {
                AnimationUtil.get().leftMoveRightToGone(binding.showDAppLayout, 400)
                binding.ivDAppLogo.visibility = View.GONE
            }
        } else {
            AnimationUtil.get().leftMoveRightToGone(binding.showDAppLayout, 400)
            binding.ivDAppLogo.visibility = View.GONE
        }
        // The click listener is replaced on each call and captures this call's session, so a tap
        // posts a type-1 ConnectWalletEvent with that sessionId, which onConnectWalletRequest
        // turns into startSession.
        binding.ivDAppLogo.onClick {
            LiveEventBus.get(
                ConnectWalletEvent::class.java.simpleName,
                ConnectWalletEvent::class.java
            ).post(
                wcSessionCache?.sessionId?.let { ConnectWalletEvent(1, it) }
            )
        }
    }

    override fun finish() {
        super.finish()
        // Runs after super.finish, so the wallet connection is dropped whenever this screen closes
        // through finish, including the double-back exit.
        WalletConnectManager.get().disconnect()
    }

    private fun init() {
        // One full turn every five seconds at constant speed, repeating until cancelled;
        // updateDAppLogo starts it.
        rotationAnimator = ObjectAnimator.ofFloat(binding.ivDAppLogo, "rotation", 360f)
        rotationAnimator?.interpolator = LinearInterpolator()
        rotationAnimator?.duration = 5000
        rotationAnimator?.repeatCount = ObjectAnimator.INFINITE
        // DAppBridge is bound to this activity here and released in onDestroy.
        DAppBridge.get().init(mActivity)
        DAppBridge.get().run {
            // A null message shows the plain progress dialog; a non-null one shows the dialog with
            // that message.
            setProgressListener(
                { it ->
                    if (it == null) {
                        showProgressDialog()
                    } else {
                        showProgressDialog(mActivity, it)
                    }
                },
                { dismissProgress() }
            )
        }
    }

    // onActivityResult 传递对应的Fragmeng
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every page gets every result, so each fragment has to filter by its own request code.
        fragments.forEach {
            it.onActivityResult(requestCode, resultCode, data)
        }
    }

    public override fun onDestroy() {
        super.onDestroy()
        DAppBridge.get().release()
    }

    @Deprecated("Deprecated in Java")
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Example: presses at 0 ms and 1500 ms exit; presses at 0 ms and 2500 ms only re-arm
            // the timer and show the toast again. The first press ever compares against zero, so
            // it always arms.
            return if (System.currentTimeMillis() - lastBackPressTime < exitIntervalMillis) {
                lastBackPressTime = 0 // 重置双击时间
                // Reports process exit to the analytics SDK before the activity finishes.
                MobclickAgent.onKillProcess(mActivity)
                finish()
                super.onKeyDown(keyCode, event)
            } else {
                lastBackPressTime = System.currentTimeMillis()
                ToastUtil.showMessage(getString(R.string.again_exit))
                true // 返回true表示已处理，不再向下传递
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    // 登录状态变更处理
    private fun onLoginStateChanged(
        activity: MainActivity,
        event: LoginStateEvent
    ) {
        // NEED_VALIDA is translated into code -2023 so it goes down the same path as a returned
        // error code in onValidationRequired.
        when (event.state) {
            LoginStateEnum.NEED_VALIDA -> {
                LiveEventBus.get(ErrorCodeEvent::class.simpleName.toString(), ErrorCodeEvent::class.java)
                    .post(ErrorCodeEvent(-2023))
            }

            LoginStateEnum.DEFAULT -> {
                // DEFAULT with a stored token reconnects the bridge and then resets it; without a
                // token nothing happens.
                if (!TextUtils.isEmpty(UserManager.getToken())) {
                    DAppBridge.get().apply {
                        reconnect(activity.mActivity)
                        reset()
                    }
                }
            }

            else -> {}
        }
    }

    // 钱包刷新事件处理
    private fun onWalletRefresh(activity: MainActivity, event: SwitchWalletEvent) {
        // Every state closes the progress dialog; only SUCCESS with a stored token also reconnects
        // the bridge and starts an asset sync.
        when (event.state) {
            SwitchWalletEnum.LOADING -> {
                activity.dismissProgress()
            }
            SwitchWalletEnum.SUCCESS -> {
                activity.dismissProgress()
                if (!TextUtils.isEmpty(UserManager.getToken())) {
                    DAppBridge.get().reconnect(activity.mActivity)
                    AssetSyncManager.sync()
                }
            }
            else -> {
                activity.dismissProgress()
            }
        }
    }

    // 个人信息退出处理
    private fun onProfileSignOff(activity: MainActivity, event: SignOffEvent) {
        // Sign-off clears the analytics profile, the badge and the login flag, drops the wallet
        // connection, logs out of IM, re-initialises the IM client with the app key, and finally
        // resets the global config.
        MobclickAgent.onProfileSignOff()
        binding.tvMsgCount.setUnReadNum(-1)
        UserManager.setLogin(false)
        activity.dismissProgress()
        WalletConnectManager.get().disconnect()
        RongLoginManager.get().logout()
        val appKey = AppConfig.getRongAppKey()
        // If IMCenter is already initialised, only the client and the extension manager are
        // re-initialised; otherwise the full RongIM init runs.
        if (IMCenter.getInstance().isInitialized) {
            RongIMClient.init(getApplicationContext(), appKey, false)
            RongExtensionManager.getInstance().init(activity.mActivity.application, appKey)
        } else {
            RongIM.init(activity.mActivity.application, appKey)
        }
        GlobalConfigManager.get().reset()
    }

    // 用户信息更新处理
    private fun onUserInfoUpdated(
        activity: MainActivity,
        event: UserInfoEvent
    ) {
        // A null userInfo skips saving and the IM cache update, but UserInfoRefreshEvent is still
        // posted.
        if (event.userInfo != null) {
            UserManager.saveUserInfo(event.userInfo)
            // The IM user cache is refreshed only when IM login has succeeded.
            if (RongImManager.get()
                    .isLoginSuccess(activity.mActivity, false)
            ) {
                RongIM.getInstance().refreshUserInfoCache(
                    UserInfo(
                        event.userInfo!!.user_id,
                        event.userInfo!!.name,
                        Uri.parse(event.userInfo!!.pic)
                    )
                )
            }
        }
        LiveEventBus.get(UserInfoRefreshEvent::class.simpleName.toString(), UserInfoRefreshEvent::class.java)
            .post(UserInfoRefreshEvent())
    }

    private fun refreshUserInfo(event: GroupUserInfoEvent) {
        // Builds the IM user from the event, with extra stored as the JSON text of the event's
        // extra map.
        val userInfo = UserInfo(event.userId, event.name, event.portrait).apply {
            alias = event.alias
            extra = JSON.toJSONString(event.extra)
        }
        RongUserInfoManager.getInstance().refreshUserInfoCacheNotRefresh(userInfo)
    }

    // 语言变更处理
    private fun onLanguageChanged(activity: MainActivity, event: LanguageEvent) {
        val language = LanguageProvider.getLanguage()
        // Only Chinese and English map to IM locales; any other app language leaves the IM locale
        // unchanged.
        if (language == AppLanguage.CHINESE.locale.language) {
            RongConfigurationManager.getInstance()
                .switchLocale(LangUtils.RCLocale.LOCALE_CHINA, activity.mActivity)
        } else if (language == AppLanguage.ENGLISH.locale.language) {
            RongConfigurationManager.getInstance()
                .switchLocale(LangUtils.RCLocale.LOCALE_US, activity.mActivity)
        }
    }

    // 二维码菜单显示
    private fun showQrCodeMenu(
        activity: MainActivity,
        event: QrImageEvent,
    ) {
        val items = ArrayList<SheetItem>()
        items.add(SheetItem(activity.mActivity.getString(R.string.qr_code_identify), SheetItemColor.Blue))

        items.add(SheetItem(activity.mActivity.getString(R.string.save_to_album), SheetItemColor.Blue))

        // Position 0 decodes a QR code from the image and any other position saves it; both load
        // event.url as a bitmap through Glide, tied to event.activity.
        val dialog = ActionSheetDialog(event.activity).builder().addSheetItems(items).setOnItemClickListener({ position ->

            if (position == 0) {
                //识别
                Glide.with(event.activity)
                    .asBitmap()
                    .load(event.url)
                    .into(object : CustomTarget<Bitmap>() {
                        override fun onResourceReady(
                            resource: Bitmap,
                            transition: Transition<in Bitmap>?
                        ) {
                            // The decoded text goes straight to the deep-link navigator, the same
                            // path used for scanned or tapped links.
                            val qr = QrCodeUtils.decode(resource)
                            LinkNavigator.openDeepLink(event.activity, qr)
                        }

                        // The bitmap is used only inside onResourceReady, so there is nothing to
                        // release here.
                        override fun onLoadCleared(placeholder: Drawable?) {
                        }

                        override fun onLoadFailed(errorDrawable: Drawable?) {
                            super.onLoadFailed(errorDrawable)
                            ToastUtil.showMessage(activity.mActivity.getString(R.string.qr_code_fail))
                        }
                    })
            } else {
                Glide.with(event.activity)
                    .asBitmap()
                    .load(event.url)
                    .into(object : CustomTarget<Bitmap>() {
                        override fun onResourceReady(
                            resource: Bitmap,
                            transition: Transition<in Bitmap>?
                        ) {
                            // The save result picks the toast: true shows the saved message, false
                            // the save error.
                            if (FileUtils.saveBitmapToAlbum(event.activity, resource)) {
                                ToastUtil.showMessage(
                                    activity.mActivity.getString(R.string.rc_save_picture_at)
                                )
                            } else {
                                ToastUtil.showMessage(
                                    activity.mActivity.getString(R.string.rc_picture_save_error)
                                )
                            }
                        }

                        override fun onLoadCleared(placeholder: Drawable?) {
                        }

                        override fun onLoadFailed(errorDrawable: Drawable?) {
                            ToastUtil.showMessage(
                                activity.mActivity.getString(R.string.rc_picture_save_error)
                            )
                        }
                    })
            }
        })

        dialog.show()
    }

    // 消息徽标更新处理
    private fun updateMessageBadge(
        activity: MainActivity,
        event: UnreadCountEvent
    ) {
        // Zero becomes -1, the value onResume and sign-off also pass; for example count 0 passes
        // -1 and count 5 passes 5.
        activity.binding.tvMsgCount.setUnReadNum(if (event.count == 0) -1 else event.count)
    }

    // 连接钱包请求处理
    private fun onConnectWalletRequest(activity: MainActivity, event: ConnectWalletEvent) {
        // Type 1 comes from the DApp logo tap and opens that session; any other type calls reStart
        // with the sessionId.
        if (event.type == 1) {
            ConnectWalletActivity.startSession(activity.mActivity, event.sessionId)
        } else {
            ConnectWalletActivity.reStart(activity.mActivity, event.sessionId)
        }
    }

    // 页面切换请求处理
    private fun setPagerItem(activity: MainActivity, event: SwitchTabEvent) {
        // The tab enum's code is used directly as the page index, so codes must match the tab
        // order in initTabs.
        activity.binding.viewPager.setCurrentItem(event.tab.code)
    }

    // 钱包签名请求处理
    private fun onWalletSignRequest(activity: MainActivity, event: DAppRequestEvent) {
        // With no wallet the request cannot be signed, so the URL is only opened, with an empty
        // title when none is given; otherwise the bridge handles the method on the topmost
        // activity.
        if (WalletManager.getInstance().getCurrentWallet() == null) {
            LinkNavigator.openLink(event.url, if (TextUtils.isEmpty(event.title)) "" else event.title.toString())
        } else {
            DAppBridge.get().apply {
                handleRequest(
                    event.method,
                    event.url,
                    event.title,
                    event.params,
                    activity.topActivity()
                )
            }
        }
    }

    // 钱包刷新事件处理
    private fun onWalletRefreshEvent(activity: MainActivity, event: DAppRefreshEvent) {
        DAppBridge.get().reconnect(activity.mActivity)
    }

    // 钱包移除后切换到其他钱包
    private fun onWalletLoaded(event: WalletRemovedEvent) {
        // Events without a wallet are ignored.
        val wallet = event.wallet ?: return
        // Sign-off is posted first, then the wallet's assets, the wallet, the records and the
        // stored token and DApp fields are cleared, and the page index is reset to 1.
        LiveEventBus.get(SignOffEvent::class.simpleName.toString(), SignOffEvent::class.java).post(SignOffEvent())
        AssetRepository.getInstance()
            .deleteByWalletId(wallet.id)
        WalletManager.getInstance().deleteById(wallet.id)
        RecordRepository.get().clear()
        UserManager.setTokenAddress("")
        UserManager.setDAppName("")
        UserManager.setDAppIcon("")
        UserManager.setTokenSymbol("")
        UserManager.setPageIndex("1")
        // Fallback order: another wallet on the same chain, then any wallet, then none. Example:
        // removing one of two wallets with the same bcId switches to the other and rechecks login;
        // removing the last wallet switches to null and posts NoWalletEvent.
        val addressList = WalletManager.getInstance().getWalletsByBcId(wallet.bcId)
        if (addressList.isNotEmpty()) {
            WalletManager.getInstance().switchWallet(addressList[0])
            WalletValidManager.get()
                .checkLoginState { }
            return
        }
        val emptyAddressList = WalletManager.getInstance().getWallets()
        if (emptyAddressList.isNotEmpty()) {
            WalletManager.getInstance().switchWallet(emptyAddressList[0])
            WalletValidManager.get()
                .checkLoginState { }
        } else {
            WalletManager.getInstance().switchWallet(null)
            LiveEventBus.get(NoWalletEvent::class.simpleName.toString(), NoWalletEvent::class.java)
                .post(NoWalletEvent())
        }
    }

    // 投票请求处理
    private fun onVoteRequest(event: VoteEvent) {
        // Repeat events in quick succession are dropped, so one tap sends one group message.
        if (FastClickUtils.isFastClick())
            return
        RongSendMessageManager.get().sendVoteMessage(
            Conversation.ConversationType.GROUP,
            event.vote.groupId,
            event.vote
        )
    }

    // 抽奖请求处理
    private fun onLuckyDrawRequest(event: LuckyDrawEvent) {
        if (FastClickUtils.isFastClick())
            return
        RongSendMessageManager.get().sendLuckyDrawMessage(
            Conversation.ConversationType.GROUP,
            event.luckyDraw.groupId,
            event.luckyDraw
        )
    }

    // 页面关闭请求处理
    private fun onPageCloseRequest(event: PageCloseEvent) {
        when (event.closeType) {
            // Only the user-center close type is handled; it finishes that activity by class name.
            PageCloseType.USER_CENTER -> ActivityUtils.get()
                .finishActivity(UserCenterActivity::class.java.name)

            else -> {}
        }
    }

    // 显示DAPP签名
    private fun onSignMessageRequest(activity: MainActivity, event: WalletConnectEvent) {
        val walletEntity = WalletManager.getInstance().getCurrentWallet()
        // When revalidating the current wallet, it is reused with the new signature; otherwise a
        // sign-in message is built from the link data and offered as a new wallet.
        if (walletEntity != null && WalletValidManager.get().isRevalidate()) {
            walletEntity.signature = event.data.signature
            activity.switchToWallet(walletEntity)
        } else {
            // Lowercased to match the lowercase form connectWalletWithSign uses for its existence
            // check.
            val walletId = event.data.address.lowercase()
            val wallet = TpSignMessage()
            wallet.chainId = event.data.chainId.toLong()
            wallet.wallet = walletId
            // ref records which kind of external wallet produced the signature, chosen by the
            // data's flag.
            wallet.ref = if (event.data.metamask) "MetaMask" else "WalletConnect"
            wallet.sign = event.data.signature
            // true shows the confirm dialog on this activity rather than on the topmost one.
            activity.connectWalletWithSign(wallet, true)
        }
    }

    private fun showWhiteUrlDialog(
        activity: MainActivity,
        event: WhiteUrlEvent
    ) {
        // Confirming shows progress and submits the URL; the third callback dismisses progress,
        // and the failure callback is empty, so a failed submit shows no message.
        WhiteUrlDialogFragment.show(
            activity.topActivity(), event.url,
            {
                activity.showProgressDialog()
                HttpAppRequest.addWhiteURL(
                    activity.mActivity.lifecycleScope,
                    event.url,
                    {
                        ToastUtil.showMessage(
                            activity.mActivity.getString(R.string.submit_success)
                        )
                    },
                    { code, message -> },
                    {
                        activity.dismissProgress()
                    }
                )
            },
        )
    }

    private fun onDAppConnectRequest(
        activity: MainActivity,
        event: WalletSelectedEvent
    ) {
        // Stored first because importDrataRoWallet and onSignMessageRequest read it later to
        // choose between re-signing the current wallet and adding a new one.
        WalletValidManager.get().setRevalidate(event.revalidate)
        when (event.type) {
            WalletSelectEnum.DRATARO -> {
                // Runs 50 ms later on the main handler instead of inside the bus callback.
                activity.handler.postDelayed({ connectDAppDelayed(activity, event) }, 50)
            }

            // RESOURCE_WC and every other choice both open the same connect web page.
            WalletSelectEnum.RESOURCE_WC -> {
                WebViewActivity.start(
                    activity.mActivity,
                    UrlConfig.getWalletConnectUrl(),
                    "WalletConnect"
                )
            }

            else -> {
                WebViewActivity.start(
                    activity.mActivity,
                    UrlConfig.getWalletConnectUrl(),
                    "WalletConnect"
                )
            }
        }
    }

    private fun connectDAppDelayed(activity: MainActivity, event: WalletSelectedEvent) {
        activity.importDrataRoWallet(event.chainId)
    }

    private fun onSelectWalletRequest(
        activity: MainActivity,
        event: SelectWalletEvent
    ) {
        // CREATE and IMPORT go to chain selection; any other result is reposted as
        // WalletSelectedEvent with this event's chainId and reaches onDAppConnectRequest.
        SelectWalletDialogFragment.show(activity.topActivity()) { result ->
            when (result) {
                WalletSelectEnum.CREATE -> {
                    ImportNavigator.toSelectChain(ImportEnum.CREATE)
                }

                WalletSelectEnum.IMPORT -> {
                    ImportNavigator.toSelectChain(ImportEnum.IMPORT)
                }

                else -> LiveEventBus.get(
                    WalletSelectedEvent::class.simpleName.toString(),
                    WalletSelectedEvent::class.java
                ).post(
                    WalletSelectedEvent(
                        event.chainId,
                        result
                    )
                )
            }
        }
    }

    // 更新钱包验证
    private fun onValidationRequired(activity: MainActivity, event: ErrorCodeEvent) {
        val errorCode: Int = event.code
        // Only the three listed codes count. Example: two -2018 events in a row: the first sets
        // validating; the second passes only if walletValidDialog is still null, and
        // showWalletValidDialog then returns early if a dialog is showing.
        if ((errorCode == -2023 ||
                    errorCode == -2018 || errorCode == -2007) &&
            (!activity.validating || activity.walletValidDialog == null)
        ) {
            activity.mActivity.runOnUiThread {
                showWalletValidDialog(activity, event)
            }
        }
    }

    private fun showWalletValidDialog(activity: MainActivity, event: ErrorCodeEvent) {
        if (activity.walletValidDialog?.isShowing == true) {
            return
        }
        activity.validating = true
        LiveEventBus.get(
            WalletValidEvent::class.simpleName.toString(),
            WalletValidEvent::class.java
        ).post(WalletValidEvent())
        // With no current wallet, nothing happens after the WalletValidEvent post.
        val wallet = WalletManager.getInstance().getCurrentWallet() ?: return
        // The wallet's stored login state becomes NEED_VALIDA, and the sign-off posted next logs
        // out of IM and drops the connection.
        WalletManager.getInstance().updateLoginState(   // 更新钱包状态
            wallet.id,
            LoginStateEnum.NEED_VALIDA.code
        )
        LiveEventBus.get(SignOffEvent::class.simpleName.toString(), SignOffEvent::class.java)
            .post(SignOffEvent())
        // Wallets with these two resources get the validation dialog; any other wallet on code
        // -2007 is switched to again; other cases stop after sign-off.
        if (wallet.resource == "DrataRo" ||
            wallet.resource == "WalletConnect"
        ) {
            activity.walletValidDialog =
                WalletValidDialogFragment.show(activity.mActivity, 0)
            activity.walletValidDialog?.onDismiss = {
                activity.handler.postDelayed({
                    activity.validating = false
                }, 1000)
            }
        } else if (event.code == -2007) {
            WalletManager.getInstance().switchWallet(wallet)
        }

    }

    private fun onProgressRequest(activity: MainActivity, event: ProgressEvent) {
        if (event.show) {
            // A show request without an activity does nothing; a hide request always dismisses.
            event.activity?.let { activity.showProgressDialog(it) }

        } else {
            activity.dismissProgress()
        }
    }

    // 切换钱包处理
    private fun switchToWallet(wallet: WalletEntity) {
        // Posts WalletValidEvent, closes any validation dialog, then switches; used both after a
        // re-sign and after a revalidating connect link.
        LiveEventBus.get(
            WalletValidEvent::class.simpleName.toString(),
            WalletValidEvent::class.java
        ).post(WalletValidEvent())
        // 确保钱包验证弹窗被销毁
        walletValidDialog?.dismiss()
        WalletManager.getInstance().switchWallet(wallet)
    }

    // 验证钱包
    private fun signAndVerifyWallet(activity: MainActivity, wallet: WalletEntity) {
        activity.showProgressDialog()
        // On success the new signature replaces the stored one, the remark is cleared and the
        // address lowercased before switching; the failure callback only dismisses progress.
        TokenPocketHelper.sign(
            activity.mActivity, wallet.bcId, wallet.address,
            { wcSignMessage ->
                activity.dismissProgress()
                validating = true
                wallet.remark = ""
                wallet.signature = wcSignMessage.sign
                wallet.address = wallet.address.lowercase()
                switchToWallet(wallet)
            },
            { activity.dismissProgress() }
        )
    }

    // 导入 tp 钱包
    private fun importDrataRoWallet(chainId: Long) {
        val currentWallet = WalletManager.getInstance().getCurrentWallet()
        // When revalidating, the current wallet is re-signed; otherwise TokenPocketHelper logs in
        // on chainId and the result goes to verifyImportedWallet. Both continue 200 ms later on
        // the handler.
        if (currentWallet != null && WalletValidManager.get().isRevalidate()) {
            handler.postDelayed({ signAndVerifyWallet(this, currentWallet) }, 200)
        } else {
            TokenPocketHelper.login(mActivity, chainId) {
                handler.postDelayed({ verifyImportedWallet(this, it) }, 200)
            }
        }
    }

    // 验证导入的钱包
    private fun verifyImportedWallet(activity: MainActivity, wallet: TpLogin) {
        // Shown with argument 1 (showWalletValidDialog uses 0); its switch action signs with the
        // logged-in account, and cancelling only shows a toast.
        val proportionTips = WalletValidDialogFragment.show(activity.mActivity, 1)
        proportionTips.onSwitch = {
            activity.showProgressDialog()
            TokenPocketHelper.sign(
                activity.mActivity, wallet.chainId.toLong(), wallet.wallet,
                { wcSignMessage ->
                    val walletId = wallet.wallet.lowercase()
                    val resultId = wcSignMessage.wallet.lowercase()
                    // The signed address must equal the logged-in one ignoring case; for example
                    // 0xAB12 and 0xab12 match, while a different account fails the import with a
                    // toast.
                    if (walletId != resultId) {
                        activity.dismissProgress()
                        ToastUtil.showMessage(
                            activity.mActivity.getString(R.string.wallet_import_fail)
                        )
                    } else {
                        activity.dismissProgress()
                        // Tagged DrataRo, one of the two resources that later get the validation
                        // dialog in showWalletValidDialog.
                        wcSignMessage.ref = "DrataRo"
                        // false opens the connect dialog on the topmost activity.
                        connectWalletWithSign(wcSignMessage, false)
                    }
                }, { activity.dismissProgress() })
        }
        proportionTips.onCancel = {
            ToastUtil.showMessage(
                activity.mActivity.getString(R.string.str_cancel)
            )
        }
    }
    // 连接钱包
    private fun connectWalletWithSign(wallet: TpSignMessage, activeBind: Boolean) {
        val chainId = wallet.chainId
        // An unknown chainId stops with a toast that ends with the id in brackets, for example
        // [999].
        val chain = ChainRepository.getInstance().getChain(chainId) ?: run {
            ToastUtil.showMessage(
                mActivity.getString(R.string.connect_wallet_no_chain) + " " + "[$chainId]"
            )
            return
        }
        // Existence is checked by chain id plus lowercase address, so a duplicate stops with a
        // toast and no dialog.
        val exists = WalletManager.getInstance().isWalletExist(chain.id, wallet.wallet.lowercase())
        if (exists) {
            ToastUtil.showMessage(mActivity.getString(R.string.connect_wallet_exists))
            return
        }
        wallet.run {
            // activeBind picks the host: this activity for link-driven connects, the topmost
            // activity for in-app imports.
            WalletConnectDialogFragment.show(
                if (activeBind) mActivity else topActivity(),
                this
            )
        }
    }

}
