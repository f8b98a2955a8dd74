/*
 * Bridges a WalletConnect session between an external dapp and the user's current wallet, and
 * turns the dapp's requests into on-screen confirmations and signed replies. A single shared
 * manager owns one WCClient; initData rebuilds that client and registers every listener on it, so
 * a disconnect or a failed connect always leaves a fresh, wired client behind. A request id
 * arrives through a listener, is carried through a confirmation dialog, then through biometric or
 * password approval, into Web3Signer, and ends in approveRequest or rejectRequest with that same
 * id. Progress, close and connect notices leave through LiveEventBus events rather than through
 * direct references to screens.
 */
package com.app.business.base.module.wallet.dapp

import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import event.ProgressEvent
import com.app.business.base.module.R
import com.app.business.base.module.biometric.BiometricUtils
import com.app.business.base.module.dialog.PwdInputDialogFragment
import com.app.business.base.module.wallet.dapp.dialog.DAppTransferDialogFragment
import com.app.business.base.module.wallet.dapp.dialog.DAppTransferSignDialogFragment
import com.app.business.base.module.web3.entity.Address
import com.app.business.base.module.web3.entity.Web3Transaction
import com.app.common.bt.dialog.BaseDialogFragment
import com.app.common.utils.ActivityUtils
import com.app.common.utils.ToastUtil
import com.google.gson.GsonBuilder
import com.jeremyliao.liveeventbus.LiveEventBus
import com.ixdarex.walletconnect.WCClient
import com.ixdarex.walletconnect.models.TransferSignData
import com.ixdarex.walletconnect.models.WCAccount
import com.ixdarex.walletconnect.models.WCPeerMeta
import com.ixdarex.walletconnect.models.WCSignTransaction
import com.ixdarex.walletconnect.models.binance.WCBinanceCancelOrder
import com.ixdarex.walletconnect.models.binance.WCBinanceTradeOrder
import com.ixdarex.walletconnect.models.binance.WCBinanceTransferOrder
import com.ixdarex.walletconnect.models.binance.WCBinanceTxConfirmParam
import com.ixdarex.walletconnect.models.ethereum.WCEthereumSignMessage
import com.ixdarex.walletconnect.models.ethereum.WCEthereumTransaction
import com.ixdarex.walletconnect.models.session.WCSession
import util.AppInfo
import appcontext.AppContextHolder
import session.SessionHolder
import dialog.MessageDialog
import okhttp3.OkHttpClient
import hex.HexUtils

import sign.PersonalSignRequest
import sign.SignType
import log.AppLog
import config.UrlConfig
import signclient.Web3Signer
import event.CloseEvent
import event.ConnectWalletEvent
import java.net.Proxy
import java.util.concurrent.TimeUnit

/**
 * Process-wide holder of the WalletConnect client, its session and the callbacks screens assign to
 * receive dapp requests.
 */
class WalletConnectManager {

    /**
     * Metadata of the dapp from the latest session request; it is stored with the session on
     * approval and used as the origin URL when signing.
     */
    var mPeerMetaCache: WCPeerMeta? = null

    companion object {
        private const val TAG = "WalletConnect"

        /**
         * Created once on the first get() and never reset afterwards.
         */
        private var mInstance: WalletConnectManager? = null

        /**
         * Building the instance runs init, which already creates a WCClient and registers its
         * listeners.
         */
        @Synchronized
        fun get(): WalletConnectManager {

            return getInstance()!!
        }

        /**
         * Double-checked creation: only the first caller to find the field null constructs the
         * manager, inside the class lock.
         */
        private fun getInstance(): WalletConnectManager? {
            if (mInstance == null) {
                synchronized(WalletConnectManager::class.java) {
                    if (mInstance == null) {
                        mInstance = WalletConnectManager()
                    }
                }
            }
            return mInstance
        }

    }

    /**
     * Calls to WCClient() with no arguments resolve to the member function below, which fills this
     * field; startClient's call with arguments resolves to the library constructor.
     */
    private var wcClient: WCClient? = null

    // Creates the client on first use
    private fun WCClient(): WCClient {
        if (wcClient == null) {
            wcClient = startClient()
        }
        return wcClient!!
    }

    /**
     * Session parsed from the last URI given to connect; it stays null when parsing throws.
     */
    private var wcSession: WCSession? = null
    /**
     * Last URI passed to connect; approveSession derives the stored session id from it, and the
     * session-request event carries it.
     */
    private var qrCode: String = ""

    /**
     * This wallet's own metadata, sent to the dapp on connect; it is rebuilt in initData so the
     * current wallet address is read again.
     */
    private var peerMeta: WCPeerMeta? = null

    /**
     * Because of this, a client with listeners exists before any public method runs.
     */
    init {
        initData()
    }

    /**
     * Resets to a new client: the old one is dropped and the listeners are registered on its
     * replacement.
     */
    fun initData() {
        peerMeta = WCPeerMeta(
            AppInfo.getAppName(AppContextHolder.app),
            UrlConfig.homeUrl(),
            SessionHolder.get().currentWallet?.address,
            arrayOf("https://static.example/dao/face/default.png").toMutableList()
        )
        // Must be cleared before initClientListener, otherwise the listeners would attach to the
        // old client.
        wcClient = null
        initClientListener()
    }

    /**
     * Builds the socket client without a proxy, with 10-second connect, read and write timeouts
     * and a WebSocket ping every 10 seconds to keep the bridge connection alive.
     */
    private fun startClient(): WCClient {
        return WCClient(
            GsonBuilder(), OkHttpClient.Builder()
                .proxy(Proxy.NO_PROXY)
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .pingInterval(10000, TimeUnit.MILLISECONDS)
                .retryOnConnectionFailure(true)
                .build()
        )
    }

    fun getSessionId(qrCode: String): String {
        // Without the added slashes Uri treats "wc:..." as opaque, and userInfo would be null.
        val uri = Uri.parse(qrCode.replace("wc:", "wc://")).userInfo
        val sb = StringBuilder()
        // A null userInfo (no '@' in the URI) is appended as the text "null".
        sb.append(uri)
        val sessionId = sb.toString()
        AppLog.log(
            TAG, "WalletConnectManager " +
                    "------> getSessionId()" +
                    "   sessionId=" + sessionId

        )
        return sessionId
    }

    /**
     * Pairs with the dapp in the URI; connectFail runs only when parsing or connecting throws, not
     * when WCSession.from returns null.
     */
    fun connect(uri: String, connectFail: () -> Unit = {}) {
        qrCode = uri
        // Ends whatever session or socket the client had before this pairing starts.
        disconnect()

        try {
            wcSession = WCSession.from(uri)
            // peerMeta is set by initData during construction, so the non-null assertion holds.
            if (wcSession != null) {
                AppLog.log(TAG, "WalletConnectManager-------> connect() ")
                WCClient().connect(wcSession!!, peerMeta!!)
            }
        } catch (e: Exception) {
            AppLog.log(TAG, "WalletConnectManager-------> connect() e --->$e")
            // On error the client is replaced and the saved session cleared, so a retry starts
            // with nothing left over.
            initData()
            WCSessionCacheManager.get().clear()
            connectFail()
        }
    }

    /**
     * Must follow connect and a session request, since the stored id comes from qrCode and the
     * peer ids from the live client.
     */
    fun approveSession(chainId: Int, address: String) {
        AppLog.log(TAG, "WalletConnectManager-------> approveSession($chainId,$address) ")
        // The session is saved to the cache before the approval is sent to the dapp.
        WCSessionCacheManager.get().setWCSession(
            chainId.toLong(),
            getSessionId(qrCode),
            WCClient().peerId,
            WCClient().remotePeerId,
            WCClient().session,
            mPeerMetaCache
        )
        // Approves with exactly one account, the given address, on the given chain.
        WCClient().approveSession(listOf(address), chainId)
    }

    /**
     * Declines the pending session request, then tears down the connection through disconnect.
     */
    fun rejectSession() {
        AppLog.log(TAG, "WalletConnectManager-------> rejectSession() ")
        WCClient().rejectSession()
        disconnect()
    }

    /**
     * With an active session the session is killed; otherwise only the socket is closed.
     */
    fun disconnect() {
        if (WCClient().session != null) {
            AppLog.log(TAG, "WalletConnectManager-------> disconnect() killSession()")
            WCClient().killSession()
        } else {
            AppLog.log(TAG, "WalletConnectManager-------> disconnect()")
            WCClient().disconnect()
        }
    }

    /**
     * Answers the dapp request with this id as an error carrying the given message.
     */
    fun rejectRequest(id: Long, message: String) {
        AppLog.log(TAG, "WalletConnectManager-------> rejectRequest($id,$message) ")
        WCClient().rejectRequest(id, message)
    }

    /**
     * Sends data as the result for the dapp request with this id; the signing paths pass a hex
     * string or a transaction hash.
     */
    fun <T> approveRequest(id: Long, data: T) {
        AppLog.log(TAG, "WalletConnectManager-------> approveRequest($id,$data)")
        WCClient().approveRequest(id, data)
    }

    /**
     * Hooks that other screens assign; each defaults to a no-op so an unassigned hook is simply
     * ignored.
     */
    var onSessionRequest: (Long, WCPeerMeta) -> Unit = { _, _ -> Unit }
    var onFailure: (Throwable) -> Unit = { _ -> }
    var onDisconnect: (Int, String) -> Unit = { _, _ -> Unit }

    var onBnbTrade: (Long, WCBinanceTradeOrder) -> Unit = { _, _ -> Unit }
    var onBnbCancel: (Long, WCBinanceCancelOrder) -> Unit = { _, _ -> Unit }
    var onBnbTransfer: (Long, WCBinanceTransferOrder) -> Unit = { _, _ -> Unit }
    var onBnbTxConfirm: (Long, WCBinanceTxConfirmParam) -> Unit = { _, _ -> Unit }

    /**
     * Receives generic sign-transaction requests; the Ethereum sign and send requests are handled
     * inside this class instead.
     */
    var onSignTransaction: (Long, WCSignTransaction) -> Unit = { _, _ -> Unit }

    /**
     * Wires the current client's events; called from initData each time a new client is made.
     */
    fun initClientListener() {

        WCClient().setOnDisconnect { chainId, reason ->
            AppLog.log(
                TAG,
                "WalletConnectManager ------> onDisconnect($chainId,$reason)"
            )

            // Resetting here leaves a fresh client ready for the next pairing before the screen
            // hook hears of the disconnect.
            initData()
            WCSessionCacheManager.get().clear()
            onDisconnect(chainId, reason)
        }
        WCClient().setOnFailure { throwable ->
            AppLog.log(TAG, "WalletConnectManager ------> onFailure($throwable)")
            onFailure(throwable)

            // Besides the hook, an error dialog is shown whose dismissal ends the session.
            showErrorDialog(throwable.message.toString())
        }
        WCClient().setOnSessionRequest { id, peerMeta ->
            AppLog.log(
                TAG,
                "WalletConnectManager ------> onSessionRequest(" + id + "," + peerMeta + "})"
            )

            // Kept for approveSession and for the origin URL of later signing requests.
            mPeerMetaCache = peerMeta

            // Channel key is the event's simple class name; observers must use the same key. Code
            // 0 is posted with the pairing URI.
            LiveEventBus.get(ConnectWalletEvent::class.java.simpleName, ConnectWalletEvent::class.java)
                .post(ConnectWalletEvent(0, qrCode))

            // Stores the pending request in the cache so it can be read outside this class.
            WCSessionCacheManager.get().wcSessionRequest = WCSessionRequest(id, peerMeta)
            onSessionRequest(id, peerMeta)
        }

        // The account request is answered directly from the current wallet, with no user prompt.
        WCClient().setOnGetAccounts {
            AppLog.log(
                TAG,
                "WalletConnectManager ------> onGetAccounts(" + it + ")"
            )
            onGetAccounts(it)
        }
        WCClient().setOnCustomRequest { id, customRequest: String ->
            AppLog.log(
                TAG,
                "WalletConnectManager ------> onCustomRequest(" + id + "," + customRequest + ")"
            )
        }

        // Message signing goes through a confirmation dialog before any reply is sent.
        WCClient().setOnEthSign { id, message ->
            AppLog.log(
                TAG,
                "WalletConnectManager ------> onEthSign(" + id + "," + message + ")"
            )

            signMessage(id, message)
        }

        WCClient().setOnEthSignTransaction { id, transaction ->

            AppLog.log(
                TAG,
                "WalletConnectManager ------> onEthSign(" + id + "," + transaction + ")"
            )

            // true means sign only; the signed data is returned without broadcasting.
            onEthSignOrSendTransaction(true, id, transaction)
        }
        WCClient().setOnEthSendTransaction { id, transaction ->

            AppLog.log(
                TAG,
                "WalletConnectManager ------> onEthSign(" + id + "," + transaction + ")"
            )

            // false means the transaction is signed and broadcast, and the dapp receives the hash.
            onEthSignOrSendTransaction(false, id, transaction)

        }

        // The Binance requests are only forwarded to the hooks assigned above.
        WCClient().setOnBnbTrade { id, order ->
            AppLog.log(
                TAG,
                "WalletConnectManager ------> onBnbTrade(" + id + "," + order + ")"
            )
            onBnbTrade(id, order)
        }
        WCClient().setOnBnbCancel { id, order ->
            AppLog.log(
                TAG,
                "WalletConnectManager ------> onBnbCancel(" + id + "," + order + ")"
            )
            onBnbCancel(id, order)
        }
        WCClient().setOnBnbTransfer { id, order ->
            AppLog.log(
                TAG,
                "WalletConnectManager ------> onBnbTransfer(" + id + "," + order + ")"
            )
            onBnbTransfer(id, order)
        }
        WCClient().setOnBnbTxConfirm { id, transaction ->
            AppLog.log(
                TAG,
                "WalletConnectManager ------> onBnbTxConfirm(" + id + "," + transaction + ")"
            )
            onBnbTxConfirm(id, transaction)
        }

        WCClient().setOnSignTransaction { id, transaction ->
            AppLog.log(
                TAG,
                "WalletConnectManager ------> onSignTransaction(" + id + "," + transaction + ")"
            )

            onSignTransaction(id, transaction)
        }
    }

    /**
     * Shows the transfer dialog for an Ethereum transaction and, once the user confirms, continues
     * into payCheck.
     */
    private fun onEthSignOrSendTransaction(
        onlySign: Boolean,
        id: Long,
        transaction: WCEthereumTransaction
    ) {
        val topActivity = ActivityUtils.get().topActivity()

        val wallet = SessionHolder.get().currentWallet
        // A wallet without a keystore cannot sign, so a toast is shown; with no top activity its
        // text is null.
        if (wallet == null
            || TextUtils.isEmpty(wallet.keyStore)
        ) {
            ToastUtil.showMessage(topActivity?.getString(R.string.connect_wallet_top_tip))
            return
        }
        // With no foreground activity nothing is shown and no reply is sent.
        if (topActivity != null) {
            topActivity.runOnUiThread {
                val web3Transaction = Web3Transaction(transaction, id)

                // Without a recipient a payload is required; with one, a payload or a value
                if (web3Transaction.recipient == Address.EMPTY && web3Transaction.payload == null) {
                    return@runOnUiThread
                }

                if (web3Transaction.recipient != Address.EMPTY && web3Transaction.payload == null && web3Transaction.value == null) {
                    return@runOnUiThread
                }

                // The dialog reads the transaction from its arguments under this key.
                val bundle = Bundle().apply {
                    putParcelable("Web3Transaction", web3Transaction)
                }

                // Kept in mSendDialog so the later sign, send and reject paths can close it.
                mSendDialog = BaseDialogFragment.showDialog(
                    topActivity,
                    DAppTransferDialogFragment::class.java,
                    bundle
                ) as DAppTransferDialogFragment

                // The gas limit chosen in the dialog is written into the transaction before
                // approval and signing.
                mSendDialog?.setListener({ gasLimit ->
                    web3Transaction.gasLimit = gasLimit

                    payCheck(topActivity, id, onlySign, web3Transaction)
                }, {
                    //Reject
                    val rejectMsg =
                        topActivity.getString(R.string.message_reject_request)
                    // Rejecting replies to the dapp and posts the close event.
                    rejectRequest(id, rejectMsg)
                    finish()
                }, {

                })
            }
        }

    }

    /**
     * Replies with the chain id and address of the current wallet; with no wallet, no reply is
     * sent.
     */
    private fun onGetAccounts(id: Long) {
        val topActivity = ActivityUtils.get().topActivity()
        if (topActivity != null) {
            topActivity.runOnUiThread {
                val session = SessionHolder.get().currentWallet
                if (session != null) {
                    approveRequest(
                        id,
                        WCAccount(session.bcId.toInt(), session.address)
                    )
                }
            }
        }

    }

    /**
     * Builds a sign request from the dapp message, shows it for confirmation, then signs it and
     * returns the hex signature.
     */
    private fun signMessage(id: Long, wcEthSignMessage: WCEthereumSignMessage) {

        val topActivity = ActivityUtils.get().topActivity()
        if (topActivity != null) {
            topActivity.runOnUiThread {

                // Plain and personal messages both become personal-sign requests; typed data
                // becomes a typed-message request. The when covers every enum value, so sign is
                // never null.
                val sign =
                    when (wcEthSignMessage.type) {
                        WCEthereumSignMessage.WCSignType.MESSAGE,
                        WCEthereumSignMessage.WCSignType.PERSONAL_MESSAGE ->
                            PersonalSignRequest(
                                wcEthSignMessage.data,
                                mPeerMetaCache?.url,
                                id,
                                SignType.SIGN_PERSONAL_MESSAGE
                            )
                        WCEthereumSignMessage.WCSignType.TYPED_MESSAGE ->
                            PersonalSignRequest(
                                wcEthSignMessage.data,
                                mPeerMetaCache?.url, id, SignType.SIGN_TYPED_MESSAGE
                            )
                    }

                // The dialog shows the request type, the origin and the hex of the prehash that
                // will be signed.
                DAppTransferSignDialogFragment.show(topActivity, TransferSignData(
                    wcEthSignMessage.type.name,
                    sign.origin(),
                    HexUtils.toHex(sign.prehash())
                ), {
                    // The wallet is checked when the user confirms, not when the dialog opens.
                    val wallet = SessionHolder.get().currentWallet
                    if (wallet == null
                        || TextUtils.isEmpty(wallet.keyStore)
                    ) {
                        ToastUtil.showMessage(topActivity.getString(R.string.connect_wallet_top_tip))
                        return@show
                    }

                    // Progress is shown before the signer call and hidden in both of its
                    // callbacks.
                    showLoadProgress()

                    Web3Signer.get().signMessage(sign, { data, _ ->

                        ToastUtil.showMessage(topActivity.getString(R.string.success))
                        // Result is the signature bytes as a hex string.
                        approveRequest(id, HexUtils.toHex(data))
                        dismissProgress()
                        finish()

                    }, { _, error ->

                        dismissProgress()

                        // On failure the error is shown.
                        MessageDialog(topActivity)
                            .setTitle(topActivity.getString(R.string.title_dialog_error))
                            .setMessage(error.message)
                            .singleButton()
                            .show()

                    })
                }, {
                    //Reject
                    val rejectMsg =
                        topActivity.getString(R.string.message_authentication_failed)
                    rejectRequest(id, rejectMsg)
                    finish()
                }, {

                })
            }
        }
    }

    /**
     * Most recent transfer dialog; each new transaction request overwrites it.
     */
    private var mSendDialog: DAppTransferDialogFragment? = null

    /**
     * Signs and broadcasts through Web3Signer, answering the dapp with the transaction hash or a
     * rejection.
     */
    private fun sendTransaction(
        activity: FragmentActivity,
        id: Long,
        transaction: Web3Transaction
    ) {

        // On success the hash is returned before progress and the transfer dialog are closed.
        Web3Signer.get().sendTransaction(
            transaction, { _, hash ->

                approveRequest(id, hash)
                dismissProgress()
                mSendDialog?.dismiss()
                finish()
            }, { _, error ->
                val rejectMsg =
                    activity.getString(R.string.message_authentication_failed)
                // The rejection is sent before the error dialog appears.
                rejectRequest(id, rejectMsg)

                dismissProgress()
                mSendDialog?.dismiss()

                // The dialog cannot be cancelled, so the close event is posted only when its
                // button is pressed.
                MessageDialog(activity)
                    .builder()
                    .setTitle(activity.getString(R.string.title_dialog_error))
                    .setMessage(error.toString())
                    .setPositiveAction {
                        finish()
                    }
                    .setCanceledOnTouchOutside(false)
                    .setCancelable(false)
                    .singleButton()
                    .show()
            }
        )
    }

    /**
     * Signs without broadcasting and answers the dapp with the hex of the signed data.
     */
    private fun signTransaction(
        activity: FragmentActivity,
        id: Long,
        transaction: Web3Transaction
    ) {

        // The origin passed is the dapp URL; when no metadata is cached, toString yields the text
        // "null".
        Web3Signer.get().signTransaction(
            transaction,
            mPeerMetaCache?.url.toString(), { data, _ ->
                dismissProgress()
                ToastUtil.showMessage(activity.getString(R.string.success))
                approveRequest(id, HexUtils.toHex(data))
                mSendDialog?.dismiss()
                finish()

            }, { error ->
                dismissProgress()

                // The error's text is sent to the dapp as the rejection message.
                rejectRequest(id, error.toString())

                MessageDialog(activity)
                    .builder()
                    .setTitle(activity.getString(R.string.title_dialog_error))
                    .setMessage(error.toString())
                    .setPositiveAction {
                        finish()
                    }
                    .setCanceledOnTouchOutside(false)
                    .setCancelable(false)
                    .singleButton()
                    .show()
            }
        )
    }

    /**
     * Chooses how the user approves: biometrics when the wallet has a saved fingerprint entry,
     * otherwise a password dialog. Both lead to the same sign or send step.
     */
    internal fun payCheck(
        activity: FragmentActivity,
        id: Long,
        onlySign: Boolean,
        transaction: Web3Transaction
    ) {
        val wallet = SessionHolder.get().currentWallet
        // The safe call makes a missing wallet count as empty, so the password path is used.
        if (!TextUtils.isEmpty(wallet?.fingerprint)) {

            BiometricUtils()
                .attachToActivity(activity)
                .setCallbacks({
                    showLoadProgress()
                    if (onlySign) {
                        signTransaction(activity, id, transaction)
                    } else {
                        sendTransaction(activity, id, transaction)
                    }
                }, {
                    mSendDialog?.dismiss()
                    //Reject
                    val rejectMsg =
                        activity.getString(R.string.message_authentication_failed)
                    rejectRequest(id, rejectMsg)
                    finish()
                })
        } else {

            // Password path: the cancel and confirm handlers below mirror the biometric failure
            // and success callbacks.
            val pwdDialog = BaseDialogFragment.showDialog(
                activity,
                PwdInputDialogFragment::class.java
            ) as PwdInputDialogFragment
            // Cancelling closes the transfer dialog, rejects the request and posts the close
            // event.
            pwdDialog.onCancel = {
                mSendDialog?.dismiss()
                //Reject
                val rejectMsg =
                    activity.getString(R.string.message_reject_request)
                rejectRequest(id, rejectMsg)
                finish()
            }

            // Confirming starts progress and runs signing or sending as chosen by onlySign.
            pwdDialog.onConfirm = { _, _ ->
                showLoadProgress()
                if (onlySign) {
                    signTransaction(activity, id, transaction)
                } else {
                    sendTransaction(activity, id, transaction)
                }
            }
        }
    }

    /**
     * Posts a CloseEvent on the channel named after its class, for whichever screen observes it.
     */
    internal fun finish() {
        LiveEventBus.get(CloseEvent::class.java.simpleName, CloseEvent::class.java).post(
            CloseEvent()
        )
    }

    /**
     * Progress is tied to the activity that is on top when the event is posted.
     */
    internal fun showLoadProgress() {
        LiveEventBus.get(ProgressEvent::class.java.simpleName, ProgressEvent::class.java)
            .post(ProgressEvent(ActivityUtils.get().topActivity(), true))
    }

    /**
     * Hiding needs no activity, so null is sent with false.
     */
    internal fun dismissProgress() {
        LiveEventBus.get(ProgressEvent::class.java.simpleName, ProgressEvent::class.java)
            .post(ProgressEvent(null, false))
    }

    /**
     * Shows a non-cancellable error dialog; closing it ends the session.
     */
    private fun showErrorDialog(message: String) {
        val topActivity = ActivityUtils.get().topActivity() ?: return
        // Dialogs must be built on the main thread, while failures arrive from the client's
        // callbacks.
        topActivity.runOnUiThread {
            dismissProgress()

            // Both buttons do nothing themselves; every way out ends in the dismiss handler.
            MessageDialog(topActivity)
                .builder()
                .setTitle(topActivity.getString(R.string.title_dialog_error))
                .setMessage(message)
                .setPositiveAction {
                }
                .setNegativeAction {
                }
                .setOnDismiss {
                    // Ends the session, clears the cached session, then posts the close event, in
                    // that order.
                    disconnect()
                    WCSessionCacheManager.get().clear()
                    finish()
                }
                .setCancelable(false)
                .show()
        }
    }

}
