/*
 * Shows a dApp's connection request for the user to approve or reject with a chosen wallet, and
 * drives the WalletConnectManager and WCSessionCacheManager singletons to match. initView picks
 * one of three paths: a restart shows the manager's cached peer, no cached session starts a fresh
 * connect, and a cached session either shows its remote peer or is torn down and replaced after a
 * 500 ms delay. Each delayed task is scheduled through AppLauncher under the CONNECT_TIME_LONG
 * key, so the cancel calls in initView, onSessionRequest and finish stop whichever is pending.
 * Manager callbacks and LiveEventBus events feed results back to the UI thread.
 */
package com.app.business.base.module.wallet.dapp.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View

import com.app.base.business.base.BaseActivity
import com.app.business.base.module.R
import com.app.business.base.module.databinding.ActivityConnectWalletBinding
import com.app.business.base.module.dialog.WalletSwitchDialogFragment
import com.app.business.base.module.wallet.dapp.WCSessionCacheManager
import com.app.business.base.module.wallet.dapp.WalletConnectManager
import com.app.common.bt.dialog.BaseDialogFragment
import com.app.common.utils.ToastUtil
import com.jeremyliao.liveeventbus.LiveEventBus
import com.ixdarex.walletconnect.models.WCPeerMeta

import entity.WalletEntity

import launcher.AppLauncher

import session.SessionHolder

import ui.ViewUtils
import image.ImageLoader

import log.AppLog

import event.CloseEvent
import event.WalletSelectEvent

class ConnectWalletActivity : BaseActivity<ActivityConnectWalletBinding>() {
    private val TAG = "wallet_connect_log"
    /**
     * Every AppLauncher schedule and cancel call in this class passes this key, both for the 500
     * ms delayed connect and for the 8 s timeout.
     */
    private val CONNECT_TIME_LONG = "connect_time_long"

    /**
     * Read from the session cache first, then from the current session; it may stay null, and then
     * the confirm button only finishes the screen.
     */
    private var wallet: WalletEntity? = null

    /**
     * Holds the connection URI after parseSessionCode has stripped any wclocal: or wcintent:
     * prefix.
     */
    private var qrCode: String? = null
    private var sessionId: String? = null

    private var fromDAppBrowser = false

    private var fromPhoneBrowser = false

    /**
     * Set when a cached session is being replaced, so onDisconnect does not close the screen while
     * the new connection is set up.
     */
    private var newSession = false

    override fun getViewBind(inflater: LayoutInflater): ActivityConnectWalletBinding {
        return ActivityConnectWalletBinding.inflate(inflater)
    }

    private fun getWallet() {
        wallet = WCSessionCacheManager.get().wallet
        if (wallet == null) {
            wallet = SessionHolder.get().currentWallet
        }
    }

    @SuppressLint("SetTextI18n")
    private fun initData() {
        getWallet()
        binding.tvWalletName.text =
            getString(R.string.authorized_wallet, wallet?.getName())
        binding.tvAddress.text = wallet?.address
    }

    /**
     * Cancels the pending task so a timeout cannot call finish again after the screen closes.
     */
    override fun finish() {
        super.finish()
        AppLauncher.of(
            CONNECT_TIME_LONG
        ).cancel()
    }

    override fun initView() {
        initData()
        // Clears any task still scheduled under the key before this run schedules its own.
        AppLauncher.of(
            CONNECT_TIME_LONG
        ).cancel()
        AppLog.log(TAG, "ConnectWalletActivity------->initView()")
        if (intent.hasExtra(EXTRA_SESSION)) {
            sessionId = intent.getStringExtra(EXTRA_SESSION)
            AppLog.log(TAG, "ConnectWalletActivity------->initView()------>sessionId=$sessionId")
        }
        if (intent.hasExtra(EXTRA_CODE)) {
            qrCode = intent.getStringExtra(EXTRA_CODE)
            // The connection URI carries the session key, so only its presence is logged
            AppLog.log(TAG, "ConnectWalletActivity------->initView()------>qrCode received")
        }
        if (qrCode != null) {
            parseSessionCode(qrCode)
        }
        // Only the presence of the extra matters. A null cached peer makes onSessionRequest finish
        // at once.
        if (intent.hasExtra(EXTRA_RESTART)) {
            onSessionRequest(WalletConnectManager.get().mPeerMetaCache)
            connectState(false)
        } else {
            // No cached session, so a fresh connect is needed and is impossible without a URI.
            val wcSessionCache = WCSessionCacheManager.get().getWCSessionCache()
            if (wcSessionCache == null) {
                AppLog.log(TAG, "ConnectWalletActivity------->initView()------>connect")
                if (TextUtils.isEmpty(qrCode)) {
                    AppLog.log(TAG, "ConnectWalletActivity------->initView()------>qrCode==null")
                    finish()
                    return
                }
                val manager = WalletConnectManager.get()
                manager.initData()
                showLoading()
                // The lambda runs when the session cannot be found: it shows a toast and closes
                // the screen.
                manager.connect(
                    qrCode!!
                ) {
                    ToastUtil.showMessage(getString(R.string.session_not_has))
                    finish()
                }
                // Shows the approve and cancel buttons and starts the 8 s timeout, which
                // onSessionRequest cancels once the peer's metadata arrives.
                connectState(false)
                connectTimer()
            } else {
                // A session opened from a URI has no id extra, so the id is derived from the URI.
                if (TextUtils.isEmpty(sessionId)) {
                    val qrcode = qrCode
                    sessionId = if (qrcode != null) {
                        WalletConnectManager.get().getSessionId(
                            qrcode
                        )
                    } else null
                }
                AppLog.log(
                    TAG,
                    "ConnectWalletActivity------->initView()------>isConnect--->sessionId=$sessionId"
                )
                val session =
                    WCSessionCacheManager.get().getSession(sessionId)
                if (session == null) {
                    // Without a connection URI there is no new session to connect to.
                    if (TextUtils.isEmpty(qrCode)) {
                        AppLog.log(TAG, "ConnectWalletActivity------->initView()------>qrCode==null")
                        finish()
                        return
                    }
                    newSession = true
                    showLoading()
                    // Rejects and clears the old session before the new connect is queued.
                    closeLConnect()
                    connectState(false)
                    // After 500 ms the task connects and then schedules the timeout under the same
                    // key.
                    AppLauncher.of(
                        CONNECT_TIME_LONG
                    ).attach(mActivity).delay(500)
                        .task {
                            WalletConnectManager.get().connect(
                                qrCode!!
                            ) {
                                ToastUtil.showMessage(getString(R.string.session_not_has))
                                finish()
                            }
                            connectTimer()
                        }.start()
                } else {
                    // The session is already known, so its stored peer is shown and only the
                    // disconnect button stays visible.
                    onSessionRequest(WCSessionCacheManager.get().getRemotePeer(sessionId))
                    connectState(true)
                }
            }
        }
        viewListener()
        initClientListener()

        //关闭页面
        LiveEventBus.get(
            CloseEvent::class.simpleName.toString(),
            CloseEvent::class.java
        )
            .observe(
                this
            ) { event: CloseEvent? -> finish() }

        //钱包选择
        LiveEventBus.get(
            WalletSelectEvent::class.simpleName.toString(),
            WalletSelectEvent::class.java
        ).observe(
            this
        ) { event: WalletSelectEvent ->
            wallet = event.wallet
            // Must be written to the cache because initData calls getWallet, which prefers the
            // cached wallet and would otherwise restore the old one.
            WCSessionCacheManager.get().wallet = wallet
            initData()
        }
    }

    /**
     * Closes the screen after CONNECT_TIME_OUT (8000 ms) unless onSessionRequest, finish or a
     * later initView cancels the task first.
     */
    private fun connectTimer() {
        AppLauncher.of(
            CONNECT_TIME_LONG
        ).attach(mActivity)
            .delay(CONNECT_TIME_OUT)
            .task { finish() }
            .start()
    }

    private fun showLoading() {
        binding.switchWallet.visibility = View.VISIBLE
        binding.loadLayout.visibility = View.VISIBLE
        initData()
    }

    private fun viewListener() {
        // Both buttons are disabled before approving so a second tap cannot approve twice. The
        // chain id is bcId converted to Int.
        ViewUtils.onClick(binding.tvSures) {
            if (wallet == null) {
                finish()
                return@onClick
            }
            binding.tvCancel.isEnabled = false
            binding.tvSures.isEnabled = false
            WalletConnectManager.get().approveSession(
                wallet!!.bcId.toInt(),
                wallet!!.address
            )
            connectState(true)
            ToastUtil.showMessage(mActivity.getString(R.string.success))
            finish()
        }
        // In the connected state this button reads as disconnect and does the same teardown.
        ViewUtils.onClick(binding.tvCancel) {
            closeLConnect()
            finish()
        }
        // This screen applies a new wallet only through the WalletSelectEvent observer registered
        // in initView.
        ViewUtils.onClick(binding.switchWallet) {
            val bundle = Bundle()
            bundle.putString(EXTRA_WALLET_SWITCH, EXTRA_WALLET_SWITCH_SELECT)
            val fragment = BaseDialogFragment.showDialog(
                mActivity,
                WalletSwitchDialogFragment::class.java, bundle
            ) as WalletSwitchDialogFragment
        }
    }

    /**
     * Assigning these handlers replaces whatever the manager singleton held before. Each handler
     * posts to the UI thread before touching views.
     */
    private fun initClientListener() {
        val walletDApp = WalletConnectManager.get()
        walletDApp.onDisconnect = { _: Int, _: String ->
            runOnUiThread {
                if (!newSession) finish()
            }
        }
        // Failures with a null message are ignored. Otherwise both buttons are re-enabled so the
        // user can retry or cancel.
        walletDApp.onFailure = { it: Throwable ->
            if (it.message != null) {
                runOnUiThread {
                    showErrorDialog()
                }
            }
        }

        walletDApp.onSessionRequest = { id, peer ->
            runOnUiThread {
                onSessionRequest(
                    peer
                )
            }
        }
    }

    /**
     * Runs for every peer shown: it stops the timeout, hides the loading layout and enables both
     * buttons, or finishes when meta is null.
     */
    private fun onSessionRequest(meta: WCPeerMeta?) {
        AppLauncher.of(
            CONNECT_TIME_LONG
        ).cancel()
        dismissProgress()
        if (meta == null) {
            finish()
            return
        }
        // The tip is visible when the wallet is null or has an empty privateKey.
        binding.tipLayout.visibility = if (TextUtils.isEmpty(wallet?.privateKey)) View.VISIBLE else View.GONE
        binding.tvCancel.isEnabled = true
        binding.tvSures.isEnabled = true
        binding.loadLayout.visibility = View.GONE
        // An empty icon list shows the default image. Otherwise the first icon is loaded, but only
        // while the activity is still alive.
        if (meta.icons.isEmpty()) {
            binding.rivLogo.setImageResource(R.mipmap.default_photo)
        } else if (!mActivity.isFinishing && !mActivity.isDestroyed) {
            ImageLoader.loadImage(
                mActivity, meta.icons[0], binding.rivLogo
            )
        }
        binding.tvDAppInfo.text = meta.name
        binding.tvUrl.text = meta.url
        // Clears the pending request in the cache once it has been displayed.
        WCSessionCacheManager.get().wcSessionRequest = null
    }

    /**
     * For example, "wclocal:wc:x" becomes "wc:x" and sets fromDAppBrowser. replace removes every
     * occurrence of the scheme, not just the leading one.
     */
    private fun parseSessionCode(qrCode: String?) {
        var qrcode = qrCode
        if (qrcode != null && qrcode.startsWith(SCHEME_LOCAL)) {
            qrcode = qrcode.replace(SCHEME_LOCAL, "")
            fromDAppBrowser = true
        } else if (qrcode != null && qrcode.startsWith(SCHEME_INTENT)) {
            qrcode = qrcode.replace(SCHEME_INTENT, "")
            fromPhoneBrowser = true
        }
        this.qrCode = qrcode
    }

    /**
     * false means awaiting a decision, and it leaves loadLayout as it is. true means connected:
     * loading, switch and approve are hidden and cancel becomes the disconnect button.
     */
    private fun connectState(isConnecting: Boolean) {
        if (!isConnecting) {
            binding.switchWallet.visibility = View.VISIBLE
            binding.tvSures.visibility = View.VISIBLE
            binding.tvCancel.visibility = View.VISIBLE
            binding.tvCancel.text = getString(R.string.str_cancel)
        } else {
            binding.loadLayout.visibility = View.GONE
            binding.switchWallet.visibility = View.GONE
            binding.tvSures.visibility = View.GONE
            binding.tvCancel.visibility = View.VISIBLE
            binding.tvCancel.text = getString(R.string.disconnect_link)
        }
    }

    /**
     * Rejects first, then resets the manager, then clears the cached session and wallet state.
     */
    private fun closeLConnect() {
        WalletConnectManager.get().rejectSession()
        WalletConnectManager.get().initData()
        WCSessionCacheManager.get().clear()
    }

    private fun showErrorDialog() {
        // Returns early while the activity is finishing or destroyed. Otherwise it only re-enables
        // the buttons and dismisses progress.
        if (isFinishing || isDestroyed) {
            return
        }
        runOnUiThread {
            binding.tvCancel.isEnabled = true
            binding.tvSures.isEnabled = true
            dismissProgress()
        }
    }

    companion object {
        private const val EXTRA_CODE = "intent_connect_qrCode"
        private const val EXTRA_SESSION = "intent_session"
        private const val EXTRA_RESTART = "intent_restart_connect"
        private const val EXTRA_WALLET_SWITCH = "intent_select_wallet"
        private const val EXTRA_WALLET_SWITCH_SELECT = "select"
        /**
         * 8000 ms, which is 8 seconds.
         */
        private const val CONNECT_TIME_OUT = 8000.toLong()
        private const val SCHEME_INTENT = "wcintent:"

        private const val SCHEME_LOCAL = "wclocal:"

        fun startSession(activity: Activity, session: String) {
            val intent = Intent(activity, ConnectWalletActivity::class.java)
            intent.putExtra(EXTRA_SESSION, session)
            // FLAG_ACTIVITY_REORDER_TO_FRONT brings an existing instance of this activity forward
            // instead of stacking a new one.
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
            activity.startActivity(intent)
        }

        fun start(activity: Activity, qrCode: String) {
            val intent = Intent(activity, ConnectWalletActivity::class.java)
            intent.putExtra(EXTRA_CODE, qrCode)
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
            activity.startActivity(intent)
        }

        fun reStart(activity: Activity, qrCode: String) {
            val intent = Intent(activity, ConnectWalletActivity::class.java)
            intent.putExtra(EXTRA_CODE, qrCode)
            // Only the presence of this extra is checked, so the value 1 itself is not read.
            intent.putExtra(EXTRA_RESTART, 1)
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
            activity.startActivity(intent)
        }
    }
}
