/*
 * Hosts a dApp page in a Web3View and answers its wallet requests: accounts, eth calls, message
 * signing and transaction signing. Each request is routed by the current wallet's resource value.
 * One value hands the request to TPManager. Two others cancel it at once. Any other value,
 * including no wallet at all, goes to a local confirm dialog and then to Web3Signer. Every outcome
 * goes back to the page through web3View success or cancel calls keyed by the request's id or
 * leafPosition. It also turns link clicks into in-page loads, local wallet connections or external
 * intents, and it ties WebView timers and teardown to the fragment lifecycle.
 */
package com.app.business.base.module.web

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Message
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.lifecycleScope
import com.app.base.business.base.BaseFragment
import com.app.base.business.network.request.HttpChainRequest
import com.app.business.base.module.R
import com.app.business.base.module.biometric.BiometricUtils
import com.app.business.base.module.databinding.FragmentWebBinding
import com.app.business.base.module.dialog.DappConnectSelectDialog
import com.app.business.base.module.dialog.PwdInputDialogFragment
import com.app.business.base.module.wallet.dapp.WalletConnectManager
import com.app.business.base.module.wallet.dapp.dialog.DAppTransferDialogFragment
import com.app.business.base.module.wallet.dapp.dialog.DAppTransferSignDialogFragment
import com.app.business.base.module.wallet.dapp.ui.ConnectWalletActivity
import com.app.business.base.module.web3.Web3View
import com.app.business.base.module.web3.entity.Address
import com.app.business.base.module.web3.entity.Web3Transaction
import com.app.common.bt.dialog.BaseDialogFragment
import com.app.common.utils.ToastUtil
import com.drataro.opensdk.base.TPListener
import com.drataro.opensdk.base.TPManager
import com.drataro.opensdk.simple.model.Blockchain
import com.drataro.opensdk.simple.model.Signature
import com.drataro.opensdk.simple.model.Transfer
import com.ixdarex.walletconnect.models.TransferSignData
import sign.SignMessage
import sign.SignRequest
import sign.PersonalSignRequest
import sign.SignType
import session.SessionHolder
import link.LinkNavigator
import util.AppInfo
import launcher.AppLauncher
import network.NetworkHolder
import signclient.Web3Signer
import hex.HexUtils

import web3call.EthCall
import web3call.RequestError
import chain.ChainTransaction
import dialog.MessageDialog
import listener.OnEthCallListener
import listener.OnSignMessageListener
import listener.OnSignPersonalMessageListener
import listener.OnSignTransactionListener
import listener.OnSignTypedMessageListener
import listener.OnWalletActionListener
import listener.OnWalletAddEthereumChainObjectListener
import listener.WebLoadCallback
import java.math.BigInteger

/**
 * Registers itself as every Web3View listener in bindWeb3Listeners, so all page-originated wallet
 * traffic ends up in the override methods below.
 */
class WebFragment : BaseFragment<FragmentWebBinding>(), OnSignTransactionListener, WebLoadCallback,
    OnSignPersonalMessageListener, OnSignTypedMessageListener,
    OnSignMessageListener, OnEthCallListener, OnWalletAddEthereumChainObjectListener, OnWalletActionListener {

    companion object {

        /**
         * Matched as a substring of console error messages in chromeClient; a hit opens the
         * unsupported dialog, whose positive action disconnects and reloads.
         */
        const val CHAIN_ID_ERROR = "Error: ChainId missing or not supported"

        /**
         * The values are written straight onto the new instance's fields, and initView reads them
         * later through loadInitialUrl.
         */
        fun newInstance(
            baseUrl: String,
            title: String,
            isWalletConnect: Boolean
        ): WebFragment {
            return WebFragment().apply {
                this.url = baseUrl
                this.title = title
                this.isWalletConnect = isWalletConnect
            }
        }
    }

    /// 浏览器url
    private var url = ""

    /// 浏览器标题
    private var title = ""

    /**
     * When true, wc: links in shouldOverrideUrl go to an external app instead of the local connect
     * flow.
     */
    private var isWalletConnect = false

    /**
     * Holds the wc: link that started a local connection, so that disconnectWallet can get a
     * session id from it.
     */
    private var sessionUrl: String? = null
    /**
     * Appended to by loadInitialUrl and by every second call of shouldOverrideUrl.
     */
    private var history: MutableList<String> = mutableListOf()
    /**
     * Toggles between 0 and 1 in shouldOverrideUrl, so only every other overridden URL is recorded
     * in history.
     */
    private var redirectCount = 0
    /**
     * The three callbacks default to no-ops, so the chrome client can call them even if
     * setCallbacks is never used.
     */
    private var iconCallback: (title: String, icon: Bitmap?) -> Unit = { _, _ -> }
    private var titleCallback: (title: String) -> Unit = {}
    private var finishCallback: () -> Unit = {}
    /**
     * Kept so that the biometric, password and signing outcomes can close the transfer dialog
     * after it was shown.
     */
    private var transferDialog: DAppTransferDialogFragment? = null

    override fun getViewBind(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentWebBinding.inflate(inflater, container, false)

    override fun lazyInit() {

    }

    /**
     * Replaces all three callbacks at once, and any argument left out resets to a no-op.
     */
    fun setCallbacks(
        onLoadIconBitmap: (title: String, icon: Bitmap?) -> Unit = { _, _ -> },
        onReceivedTitle: (title: String) -> Unit = {},
        onLoadUrlFinish: () -> Unit = {}
    ) {
        iconCallback = onLoadIconBitmap
        titleCallback = onReceivedTitle
        finishCallback = onLoadUrlFinish
    }

    val web3View: Web3View
        get() {
            return binding.webView;
        }

    /**
     * Watches console errors for the chain-id message, turns popups into main-view loads, and
     * forwards progress, icon and title to the UI and callbacks.
     */
    private val chromeClient = object : WebChromeClient() {

        override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
            val handled = super.onConsoleMessage(consoleMessage)
            // Only error-level messages are checked, and the safe call also skips a null message.
            if (consoleMessage?.messageLevel() == ConsoleMessage.MessageLevel.ERROR) {
                val newError = consoleMessage.message()
                if (newError.contains(CHAIN_ID_ERROR)) {
                    showUnsupportedWalletConnect()
                }
            }
            return handled
        }

        // Uses a throwaway WebView only to catch the popup's first navigation, which is then
        // loaded in the main view, so no second window is ever shown.
        override fun onCreateWindow(
            view: WebView,
            isDialog: Boolean,
            isUserGesture: Boolean,
            resultMsg: Message
        ): Boolean {
            // The transport must receive the popup view before sendToTarget, or WebView has
            // nothing to deliver the new window's navigation to.
            val transportMessage = resultMsg.obj as WebView.WebViewTransport
            val popupView = WebView(view.context)
            popupView.webViewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(
                    popup: WebView,
                    request: WebResourceRequest
                ): Boolean {
                    binding.webView.loadUrl(request.url.toString())
                    return true
                }
            }
            transportMessage.webView = popupView
            resultMsg.sendToTarget()
            return true
        }

        override fun onProgressChanged(view: WebView, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
            // Progress 100 hides the bar; other values only update it, because visibility is
            // turned on by onLoadStarted.
            if (newProgress == 100) {
                binding.progressWeb.visibility = View.GONE
            } else {
                binding.progressWeb.progress = newProgress
            }
        }

        // After a 500 ms delay through AppLauncher, the fragment's title as it stands when the
        // task runs is passed on along with the icon.
        override fun onReceivedIcon(view: WebView, icon: Bitmap?) {
            super.onReceivedIcon(view, icon)
            AppLauncher.of(TAG).attach(mActivity)
                .delay(500).task {
                    iconCallback(title, icon)
                }.start()
        }

        override fun onReceivedTitle(view: WebView, title: String) {
            super.onReceivedTitle(view, title)
            // Stores the page title on the fragment, so later icon callbacks and
            // newInstance-supplied titles share one field.
            this@WebFragment.title = title
            titleCallback(title)
        }
    }

    /**
     * The order matters: the chrome client and the Web3 listeners are set before loadInitialUrl
     * starts the first load.
     */
    override fun initView() {
        super.initView()
        //设置ProgressView
        binding.progressWeb.visibility = View.GONE
        //添加webview的回调
        web3View.setWebChromeClient(chromeClient)
        // If there is no current wallet this sets nothing, so the page loads without chain,
        // address or request listeners.
        bindWeb3Listeners()
        loadInitialUrl()
    }

    /**
     * resumeTimers and pauseTimers act on JavaScript timers for every WebView in the process, not
     * just this one.
     */
    override fun onResume() {
        super.onResume()
        web3View.onResume()
        web3View.resumeTimers()
    }

    override fun onPause() {
        super.onPause()
        web3View.onPause()
        web3View.pauseTimers()
    }

    /**
     * Stops and blanks the page and detaches the chrome client before destroy, since the view must
     * not be used once destroy has run.
     */
    override fun onDestroy() {
        super.onDestroy()
        web3View.clearHistory()
        web3View.stopLoading()
        web3View.loadUrl("about:blank")
        web3View.setWebChromeClient(null)
        web3View.removeAllViews()
        web3View.destroy()
    }

    override fun onSignPersonalMessage(req: PersonalSignRequest?) {
        req?.let {
            handleSignRequest(it)
        }
    }

    override fun onWebpageLoaded(value: String?, to: String?) {

    }

    /**
     * Cancels when no wallet is set, otherwise routes by wallet resource; the leafPosition
     * parameter is passed on as tokenId and decides sign versus send.
     */
    override fun onSignTransaction(transaction: Web3Transaction?, leafPosition: String?) {
        //DrataRo 走第三方钱包授权转账，MetaMask 和 WalletConnect 直接取消
        val currentWallet = SessionHolder.get().currentWallet
        if (currentWallet == null){
            return
        }
        if (transaction == null) return
        // The TPManager branch and the two cancel branches all return, so only other resource
        // values reach the local transfer dialog below.
        when (currentWallet.resource) {
            "MetaMask" -> {
                web3View.onSignCancel(transaction.leafPosition)
                return
            }
            "DrataRo" -> {
                // The request always names chain "ethereum" with id "1", whatever chain the page
                // uses.
                val transfer = Transfer()
                val blockchainList = arrayListOf<Blockchain>()
                val blockChain = Blockchain("ethereum", "1")
                blockchainList.add(blockChain)
                transfer.blockchains = blockchainList
                transfer.dappName = AppInfo.getAppName(mActivity)
                transfer.dappIcon =
                    "https://dapp.example/icon/logo.png"
                // The current millisecond time is used as the action id, so two requests made in
                // the same millisecond share an id.
                transfer.actionId = System.currentTimeMillis().toString()
                transfer.action = "transfer"
                transfer.from = currentWallet.address
                transfer.to = transaction.recipient.toString()
                if (transaction.contract != null) {
                    val contract = transaction.contract
                    if (!TextUtils.isEmpty(contract.toString())) {
                        transfer.contract = transaction.contract.toString()
                    }
                }
                // A null value becomes 0.0, and the decimal count is fixed at 18 whatever the
                // token.
                transfer.amount = transaction.value?.toDouble() ?: 0.0
                transfer.decimal = 18
                transfer.symbol = currentWallet.symbol
                // All three TPListener outcomes report back to the page, with success passing
                // TPManager's data string as the transaction result.
                TPManager.getInstance().transfer(mActivity, transfer, object : TPListener {
                    override fun onSuccess(data: String) {
                        web3View.onSignTransactionSuccessful(transaction, data)
                    }

                    override fun onError(s: String) {
                        web3View.onSignCancel(transaction.leafPosition)
                    }

                    override fun onCancel(s: String) {
                        web3View.onSignCancel(transaction.leafPosition)
                    }
                })
                return
            }
            "WalletConnect" -> {
                web3View.onSignCancel(transaction.leafPosition)
                return
            }
        }
        // Returns without any reply when there is neither a recipient nor a payload, or when there
        // is a recipient but neither a payload nor a value.
        if (transaction.recipient == Address.EMPTY && transaction.payload == null
            || transaction.recipient != Address.EMPTY && transaction.payload == null && transaction.value == null
        ) return
        val bundle = Bundle()
        bundle.putParcelable("Web3Transaction", transaction)
        // The dialog's first listener gets the chosen gas limit, writes it into the transaction
        // and continues to confirmTransaction; the second listener cancels.
        transferDialog = BaseDialogFragment.showDialog(
            mActivity,
            DAppTransferDialogFragment::class.java,
            bundle
        ) as DAppTransferDialogFragment
        transferDialog!!.setListener({ limit: BigInteger ->
            transaction.gasLimit = limit
            confirmTransaction(transaction, leafPosition)
        }, {
            web3View.onSignCancel(transaction.leafPosition)
        })
    }

    /**
     * Replies with a one-element JSON array built by hand, for example ["0xabc"]; with no wallet
     * the callback is never answered.
     */
    override fun onRequestAccounts(callbackId: Long) {
        val wallet = SessionHolder.get().currentWallet ?: return
        web3View.onWalletActionSuccessful(callbackId, "[\"" + wallet.address + "\"]")
    }

    override fun onWalletAddEthereumChainObject(callbackId: Long, error: RequestError?) {
        ToastUtil.showMessage(mActivity.getString(R.string.parameter_supported))
    }

    override fun onWebpageLoadComplete() {
    }

    override fun onWalletSwitchEthereumChain(callbackId: Long, error: RequestError?) {
        ToastUtil.showMessage(mActivity.getString(R.string.parameter_supported))
    }

    override fun onSignTypedMessage(req: PersonalSignRequest?) {
        req?.let {
            handleSignRequest(it)
        }
    }

    /**
     * Builds a call transaction from the wallet address and the page's gas limit, recipient, value
     * and payload, then runs it with HttpChainRequest.
     */
    override fun onEthCall(call: EthCall) {
        val wallet = SessionHolder.get().currentWallet ?: return
        val transaction = ChainTransaction.createFunctionCallTransaction(
            wallet.address,
            null,
            null,
            call.gasLimit,
            call.to.toString(),
            call.value,
            call.payload
        )

        // The request runs in the activity's lifecycleScope, not the fragment's, so it is not
        // cancelled when only this fragment is destroyed.
        val scope = mActivity.lifecycleScope
        HttpChainRequest.ethCall(
            scope,
            transaction,
            { response -> web3View.onCallFunctionSuccessful(call.leafPosition, response?.result) },
            { _, msg -> web3View.onCallFunctionError(call.leafPosition, msg) }
        )
    }

    /**
     * Cancels by requestId when there is no prehash to sign or the type is SIGN_ERROR; otherwise
     * it joins the personal and typed path.
     */
    override fun onSignMessage(request: SignRequest?) {
        if (request!!.prehash() == null || request.type() == SignType.SIGN_ERROR) {
            web3View.onSignCancel(request.requestId())
        } else {
            handleSignRequest(request)
        }
    }

    /**
     * finishCallback runs right after loadUrl is issued, not when the page finishes loading; an
     * empty url skips the load but still sets the callback and calls finishCallback.
     */
    fun loadInitialUrl() {
        if (!TextUtils.isEmpty(url)) {
            history.add(url)
            web3View.loadUrl(url)
        }
        binding.webView.setWebLoadCallback(this)
        this.finishCallback()
    }

    /**
     * Sets chain id, RPC URL and address from the current wallet and network, then registers this
     * fragment for every request type.
     */
    private fun bindWeb3Listeners() {
        val wallet = SessionHolder.get().currentWallet ?: return
        binding.webView.setChainId(wallet.bcId)
        binding.webView.setRpcUrl(NetworkHolder.get().rpcUrl)
        binding.webView.setWalletAddress(Address(wallet.address))
        binding.webView.setOnSignMessageListener(this)
        binding.webView.setOnSignPersonalMessageListener(this)
        binding.webView.setOnSignTransactionListener(this)
        binding.webView.setOnSignTypedMessageListener(this)
        binding.webView.setOnEthCallListener(this)
        binding.webView.setOnWalletAddEthereumChainObjectListener(this)
        binding.webView.setOnWalletActionListener(this)
        // Passing true also clears cached files on disk, so each binding starts without cached
        // pages.
        binding.webView.clearCache(true)
        binding.webView.setDownloadListener { url: String?, userAgent: String?, contentDisposition: String?, mimetype: String?, contentLength: Long ->
            openDownload(
                url,
                userAgent,
                contentDisposition,
                mimetype,
                contentLength
            )
        }
    }

    /**
     * Hands only the download URL to the system as an ACTION_VIEW intent.
     */
    private fun openDownload(
        url: String?,
        userAgent: String?,
        contentDisposition: String?,
        mimetype: String?,
        contentLength: Long
    ) {
        val uri = Uri.parse(url)
        val intent = Intent(Intent.ACTION_VIEW, uri)
        startActivity(intent)
    }

    /**
     * Reloads the URL given at creation, not the page currently shown.
     */
    fun onRefresh() {
        binding.webView.loadUrl(url)
    }

    fun onLoadFinished(url: String?) {
        binding.progressWheel.visibility = View.GONE
    }

    fun onLoadStarted(url: String?, icon: Bitmap?) {
        binding.progressWeb.visibility = View.VISIBLE
    }

    /**
     * Returns false only for http and https URLs, which are loaded in the same view; every other
     * scheme is handled here and returns true.
     */
    fun shouldOverrideUrl(view: WebView?, url: String): Boolean {
        // Starting from 0, the first call raises the counter to 1 and the second resets it to 0
        // and records the URL in history.
        if (redirectCount == 1) {
            redirectCount = 0
            history.add(url)
        } else {
            redirectCount++
        }
        // The second test has no colon, so any URL that merely starts with "https" also takes this
        // branch.
        if (url.startsWith("http:") || url.startsWith("https")) {
            view?.loadUrl(url)
            return false
        }

        // Splits on every colon and uses the first piece as the scheme; for example "wc:abc@1?x"
        // gives "wc", and a URL with no colon gives one piece and opens externally.
        val split = url.split(":").toTypedArray()
        if (split.size > 1) {
            if (split[0] == "wc") {

                // In wallet-connect mode the link is handed to the system and no local session is
                // started.
                if (isWalletConnect) {
                    openExternalUrl(url)
                    return true
                }

                val currentWallet = SessionHolder.get().currentWallet
                //存在钱包就直接自动填充个人中心的钱包
                if (currentWallet != null && !TextUtils.isEmpty(currentWallet.privateKey)) {
                    // A wallet holding a private key connects locally at once; the "wclocal:"
                    // prefix marks the link for ConnectWalletActivity.
                    sessionUrl = url
                    ConnectWalletActivity.start(
                        mActivity,
                        "wclocal:$url"
                    )
                    return true
                }

                //弹出连接钱包弹窗以及 Token pocket选项
                DappConnectSelectDialog.show(mActivity) {
                    // Choice 0 runs the same local connect path; any other choice opens the link
                    // externally and only logs a failure.
                    if (it == 0) {
                        sessionUrl = url
                        ConnectWalletActivity.start(
                            mActivity,
                            "wclocal:$url"
                        )
                        return@show
                    }
                    try {
                        val intent = Intent(Intent.ACTION_VIEW)
                        intent.data = Uri.parse(url)
                        mActivity.startActivity(intent)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                return true

            } else if (split[0] == "debox") {
                // This scheme goes to LinkNavigator rather than to a generic intent.
                LinkNavigator.openDeepLink(mActivity, url)
                return true
            } else {
                openExternalUrl(url)
            }
        } else {
            openExternalUrl(url)
        }
        return true
    }

    private fun openExternalUrl(url: String) {
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(url)
            mActivity.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Shared by personal, typed and plain message requests; results are reported through the
     * message's own requestId.
     */
    private fun handleSignRequest(message: SignMessage) {
        val currentWallet = SessionHolder.get().currentWallet
        // A null wallet gives a null resource, which matches no branch and so reaches the local
        // sign dialog at the end.
        when (currentWallet?.resource) {
            "WalletConnect" -> {
                web3View.onSignCancel(message.requestId())
                return
            }
            "DrataRo" -> {
                // The TPManager request reuses the fixed chain, app name and time-based action id
                // built for transfers.
                val dappSignTP = Signature()
                val dataSignList = arrayListOf<Blockchain>()
                val blockChainSign = Blockchain("ethereum", "1")
                dataSignList.add(blockChainSign)
                dappSignTP.blockchains = dataSignList
                dappSignTP.dappName = AppInfo.getAppName(
                    mActivity
                )
                dappSignTP.dappIcon = "https://dapp.example/icon/logo.png"
                dappSignTP.actionId = System.currentTimeMillis().toString()
                // Every request type is sent as ethPersonalSign, with the message set to the hex
                // of the prehash.
                dappSignTP.signType = "ethPersonalSign"
                val msg = message.prehash()
                val msgData = HexUtils.toHex(msg)
                dappSignTP.message = msgData
                TPManager.getInstance().signature(mActivity, dappSignTP, object : TPListener {
                    override fun onSuccess(data: String) {
                        web3View.onSignMessageSuccessful(message, data)
                    }

                    override fun onError(s: String) {
                        web3View.onSignCancel(message.requestId())
                    }

                    override fun onCancel(s: String) {
                        web3View.onSignCancel(message.requestId())
                    }
                })
                return
            }
            "MetaMask" -> {
                web3View.onSignCancel(message.requestId())
                return
            }
        }
        // The dialog shows the type name, origin and hex prehash; confirm signs through
        // Web3Signer, cancel reports a cancel, and the last handler does nothing.
        DAppTransferSignDialogFragment.show(
            mActivity,
            TransferSignData(
                message.type().name,
                message.origin(),
                HexUtils.toHex(message.prehash())
            ),
            {
                //钱包签名
                showProgressDialog()
                // The progress dialog opened just before is dismissed on both outcomes; a failure
                // also cancels the request and shows the error message.
                Web3Signer.get().signMessage(
                    message,
                    { data, requestId ->
                        web3View.onSignMessageSuccessful(requestId, HexUtils.toHex(data))
                        dismissProgress()
                    },
                    { requestId, e ->
                        //签名失败
                        dismissProgress()
                        web3View.onSignCancel(requestId.requestId())
                        MessageDialog(mActivity)
                            .setTitle(getString(com.app.business.base.module.R.string.title_dialog_error))
                            .setMessage(e.message)
                            .singleButton().show()
                    }
                )
            },
            {
                web3View.onSignCancel(message.requestId())
            },
            {})
    }

    /**
     * Needs a current wallet and does nothing without one; a non-empty fingerprint selects
     * biometrics, otherwise a password dialog is shown.
     */
    private fun confirmTransaction(
        transaction: Web3Transaction,
        tokenId: String?
    ) {
        val currentWallet = SessionHolder.get().currentWallet ?: return

        //钱包开启指纹的，用指纹验证
        if (!TextUtils.isEmpty(currentWallet.fingerprint)) {
            // Success signs; failure both closes the transfer dialog and cancels the request.
            val biometricUtils = BiometricUtils()
            biometricUtils.attachToActivity(mActivity).setCallbacks(
                { signTransaction(transaction, tokenId) },
                {
                    transferDialog?.dismiss()
                    web3View.onSignCancel(transaction.leafPosition)
                }
            )
            return;
        }

        // onConfirm ignores both arguments it gets and goes straight to signing; onCancel closes
        // the transfer dialog and cancels.
        val fragment = BaseDialogFragment.showDialog(
            mActivity,
            PwdInputDialogFragment::class.java
        ) as PwdInputDialogFragment

        fragment.onCancel = {
            transferDialog?.dismiss()
            web3View.onSignCancel(transaction.leafPosition)
        }
        fragment.onConfirm = { _, _ ->
            signTransaction(transaction, tokenId)
        }

    }

    /**
     * Sends when tokenId is exactly "eth_sendTransaction" and only signs otherwise, for example a
     * leafPosition of "eth_signTransaction" gives false.
     */
    private fun signTransaction(transaction: Web3Transaction, tokenId: String?) {
        this.showProgressDialog()
        // Success reports the result and closes the transfer dialog; failure cancels and shows an
        // error dialog that can only be closed with its button.
        Web3Signer.get()
            .signOrSend(
                transaction,
                tokenId == "eth_sendTransaction",
                { result ->
                    this.dismissProgress()
                    web3View.onSignTransactionSuccessful(transaction, result)
                    transferDialog?.dismiss()
                },
                { e ->
                    this.dismissProgress()
                    web3View.onSignCancel(transaction.leafPosition)
                    MessageDialog(mActivity)
                        .builder()
                        .setTitle(getString(com.app.business.base.module.R.string.title_dialog_error))
                        .setMessage(e.toString())
                        .setPositiveAction {}
                        .setCancelable(false)
                        .setCanceledOnTouchOutside(false)
                        .singleButton()
                        .show()
                }
            )
    }

    /**
     * Ends the connection through WalletConnectManager and then runs loadInitialUrl again, which
     * loads the first URL once more.
     */
    private fun disconnectWallet() {
        val sessionId = sessionUrl?.let { getSessionId(it) } ?: ""
        val data = HashMap<String, String>().apply {
            put("sessionId", sessionId)
        }
        WalletConnectManager.get().disconnect()
        loadInitialUrl()
    }

    /**
     * Opened when chromeClient sees CHAIN_ID_ERROR; pressing the positive button disconnects the
     * wallet.
     */
    fun showUnsupportedWalletConnect() {
        MessageDialog(mActivity)
            .builder()
            .setTitle(getString(R.string.title_wallet_connect))
            .setMessage(getString(R.string.unsupported_walletconnect))
            .setPositiveAction { disconnectWallet() }
            .show()
    }

    private fun getSessionId(sessionUrl: String): String? {
        val url = sessionUrl.replace("wc:", "wc://")
        val uri = Uri.parse(url)
        return uri.userInfo
    }

}
