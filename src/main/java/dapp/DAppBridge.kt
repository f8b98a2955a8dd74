/*
 * Shared main-screen helper for DApp work: reconnect() restarts the cached WalletConnect session,
 * handleRequest() sends a request's address to LinkNavigator, and reset() runs the dismiss
 * callback that setProgressListener stored. release() puts back a no-op so later resets do
 * nothing.
 */
package dapp

import androidx.fragment.app.FragmentActivity
import com.app.business.base.module.wallet.dapp.WCSessionCacheManager
import com.app.business.base.module.wallet.dapp.WalletConnectManager
import link.LinkNavigator

/**
 * The DApp side of the main screen: brings the cached WalletConnect session back after a login or
 * wallet switch (a progress still showing is dismissed), and opens DApp requests
 * from outside in the web3 browser, where the current wallet answers them.
 */
class DAppBridge private constructor() {

    companion object {
        private val instance = DAppBridge()

        @JvmStatic
        fun get(): DAppBridge = instance
    }

    /**
     * A no-op until setProgressListener stores one.
     */
    private var onDismissProgress: () -> Unit = {}

    /** The main screen observes the requests' ProgressEvent itself; one handler per event. */
    fun init(activity: FragmentActivity) {
    }

    /** The main screen shows the progress itself; the bridge only dismisses it on [reset]. */
    fun setProgressListener(onShow: (String?) -> Unit, onDismiss: () -> Unit) {
        onDismissProgress = onDismiss
    }

    /** Connects the cached WalletConnect session again. */
    fun reconnect(activity: FragmentActivity) {
        // Returns quietly when no session is cached.
        val session = WCSessionCacheManager.get().getWCSessionCache()?.session ?: return
        WalletConnectManager.get().connect(session.toUri())
    }

    /** Back to no request in progress: a showing progress is dismissed. */
    fun reset() {
        onDismissProgress()
    }

    fun handleRequest(method: String, url: String, title: String?, params: String, activity: FragmentActivity?) {
        // A missing title opens the link with an empty one.
        LinkNavigator.openLink(url, title ?: "")
    }

    fun release() {
        onDismissProgress = {}
    }
}
