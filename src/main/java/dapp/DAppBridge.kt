package dapp

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import com.app.business.base.module.wallet.dapp.WCSessionCacheManager
import com.app.business.base.module.wallet.dapp.WalletConnectManager
import com.jeremyliao.liveeventbus.LiveEventBus
import event.ProgressEvent
import link.LinkNavigator

/**
 * The DApp side of the main screen: shows the progress the WalletConnect requests report, brings
 * the cached WalletConnect session back after a login or wallet switch, and opens DApp requests
 * from outside in the web3 browser, where the current wallet answers them.
 */
class DAppBridge private constructor() {

    companion object {
        private val instance = DAppBridge()

        @JvmStatic
        fun get(): DAppBridge = instance
    }

    private var onShowProgress: (String?) -> Unit = {}
    private var onDismissProgress: () -> Unit = {}
    private var progressObserver: Observer<ProgressEvent>? = null

    fun init(activity: FragmentActivity) {
        val observer = Observer<ProgressEvent> { event -> if (event.show) onShowProgress(null) else onDismissProgress() }
        progressObserver = observer
        LiveEventBus.get(ProgressEvent::class.java.simpleName, ProgressEvent::class.java).observe(activity, observer)
    }

    fun setProgressListener(onShow: (String?) -> Unit, onDismiss: () -> Unit) {
        onShowProgress = onShow
        onDismissProgress = onDismiss
    }

    /** Connects the cached WalletConnect session again. */
    fun reconnect(activity: FragmentActivity) {
        val session = WCSessionCacheManager.get().getWCSessionCache()?.session ?: return
        WalletConnectManager.get().connect(session.toUri())
    }

    /** Back to no request in progress: a showing progress is dismissed. */
    fun reset() {
        onDismissProgress()
    }

    fun handleRequest(method: String, url: String, title: String?, params: String, activity: FragmentActivity?) {
        LinkNavigator.openLink(url, title ?: "")
    }

    fun release() {
        progressObserver?.let {
            LiveEventBus.get(ProgressEvent::class.java.simpleName, ProgressEvent::class.java).removeObserver(it)
        }
        progressObserver = null
        onShowProgress = {}
        onDismissProgress = {}
    }
}
