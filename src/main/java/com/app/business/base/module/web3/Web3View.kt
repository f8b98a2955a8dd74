/*
 * Puts a JavaScript wallet provider into every page this WebView loads and carries the page's
 * requests to the host app. On each page start and finish, ProviderClient injects a script built
 * from the current chain id, RPC URL and wallet address. The page's request() stores a promise
 * under a fresh id and posts {id, method, params} to Bridge, which moves it onto the UI thread.
 * There dispatch either answers at once (chain id, network version, unsupported methods) or hands
 * a request object carrying the id to the matching listener. The host later calls one of the
 * public on... methods with that id, and resolve or reject runs a script that settles the stored
 * promise.
 */
package com.app.business.base.module.web3

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.net.http.SslError
import android.webkit.JavascriptInterface
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.app.base.business.network.entity.TitleBarConfig
import com.app.base.business.network.entity.im.LuckyDrawMessageEntity
import com.app.base.business.network.entity.im.VoteMessageEntity
import com.app.business.base.module.web3.entity.Address
import com.app.business.base.module.web3.entity.Web3Transaction
import com.jeremyliao.liveeventbus.LiveEventBus
import event.LuckyDrawEvent
import event.VoteEvent
import listener.OnEthCallListener
import listener.OnH5CallListener
import listener.OnSignMessageListener
import listener.OnSignPersonalMessageListener
import listener.OnSignTransactionListener
import listener.OnSignTypedMessageListener
import listener.OnWalletActionListener
import listener.OnWalletAddEthereumChainObjectListener
import listener.WebLoadCallback
import org.web3j.utils.Numeric
import sign.PersonalSignRequest
import sign.SignMessage
import sign.SignRequest
import sign.SignType
import web3call.EthCall
import java.math.BigInteger

/**
 * A WebView that gives pages an EIP-1193 provider (window.ethereum) for the current wallet. Each
 * request goes through the "web3Bridge" JavaScript interface to the listener set for it, and the
 * host answers with the on...Successful / on...Error / onSignCancel calls, which settle the page's
 * promise of that request id.
 */
@SuppressLint("SetJavaScriptEnabled")
class Web3View @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : WebView(context, attrs) {

    /**
     * The chain the provider reports, read each time the script is built and each time eth_chainId
     * or net_version is answered; for 56 the page gets chainId '0x38' and networkVersion '56'.
     */
    private var chainId: Long = 1
    private var rpcUrl: String = ""
    /**
     * When this address prints as empty text, the script sets selectedAddress to null rather than
     * to a quoted empty string.
     */
    private var walletAddress: Address = Address.EMPTY

    /**
     * Each listener may be null; dispatch then passes nothing to the host for that method, and the
     * page's promise for it stays unsettled unless some on... call answers its id.
     */
    private var onSignTransactionListener: OnSignTransactionListener? = null
    private var onSignMessageListener: OnSignMessageListener? = null
    private var onSignPersonalMessageListener: OnSignPersonalMessageListener? = null
    private var onSignTypedMessageListener: OnSignTypedMessageListener? = null
    private var onEthCallListener: OnEthCallListener? = null
    private var onWalletAddEthereumChainObjectListener: OnWalletAddEthereumChainObjectListener? = null
    private var onWalletActionListener: OnWalletActionListener? = null
    private var onH5CallListener: OnH5CallListener? = null
    private var webLoadCallback: WebLoadCallback? = null

    init {
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        // The script calls web3Bridge.postMessage and web3Bridge.titleBarConfig, so this name must
        // match the one written in providerScript.
        addJavascriptInterface(Bridge(), "web3Bridge")
        // A plain client is wrapped here so the provider is injected even if the host never sets a
        // client of its own.
        super.setWebViewClient(ProviderClient(WebViewClient()))
    }

    /**
     * Only stored; a page that already holds the provider keeps the old chain id, RPC URL and
     * address until it loads again, because the script returns early when
     * window.ethereum.isAppWallet is set.
     */
    fun setChainId(chainId: Long) {
        this.chainId = chainId
    }

    fun setRpcUrl(rpcUrl: String) {
        this.rpcUrl = rpcUrl
    }

    fun setWalletAddress(address: Address) {
        walletAddress = address
    }

    fun setOnSignTransactionListener(listener: OnSignTransactionListener?) {
        onSignTransactionListener = listener
    }

    fun setOnSignMessageListener(listener: OnSignMessageListener?) {
        onSignMessageListener = listener
    }

    fun setOnSignPersonalMessageListener(listener: OnSignPersonalMessageListener?) {
        onSignPersonalMessageListener = listener
    }

    fun setOnSignTypedMessageListener(listener: OnSignTypedMessageListener?) {
        onSignTypedMessageListener = listener
    }

    fun setOnEthCallListener(listener: OnEthCallListener?) {
        onEthCallListener = listener
    }

    fun setOnWalletAddEthereumChainObjectListener(listener: OnWalletAddEthereumChainObjectListener?) {
        onWalletAddEthereumChainObjectListener = listener
    }

    fun setOnWalletActionListener(listener: OnWalletActionListener?) {
        onWalletActionListener = listener
    }

    fun setOnH5CallListener(listener: OnH5CallListener?) {
        onH5CallListener = listener
    }

    fun setWebLoadCallback(callback: WebLoadCallback?) {
        webLoadCallback = callback
    }

    /** The host's client keeps working; the provider is injected around it. */
    override fun setWebViewClient(client: WebViewClient) {
        // Each client the host sets replaces the previous wrapper, so only the last one gets
        // callbacks, and injection keeps happening around it.
        super.setWebViewClient(ProviderClient(client))
    }

    /**
     * The signature is JSON-encoded into a quoted JavaScript string before it settles the
     * message's request id.
     */
    fun onSignMessageSuccessful(message: SignMessage, signature: String) = resolve(message.requestId(), JSON.toJSONString(signature))

    /**
     * The id to settle is read from leafPosition, so it must hold the request id the transaction
     * was built with; any other value matches no stored call, and _resolve then does nothing.
     */
    fun onSignTransactionSuccessful(transaction: Web3Transaction, result: String) =
        resolve(transaction.leafPosition, JSON.toJSONString(result))

    /** Answers with a JSON value, e.g. the account list. */
    fun onWalletActionSuccessful(callbackId: Long, json: String) = resolve(callbackId, json)

    /**
     * A null result encodes to null, so the page's promise resolves with null.
     */
    fun onCallFunctionSuccessful(callbackId: Long, result: String?) = resolve(callbackId, JSON.toJSONString(result))

    fun onCallFunctionError(callbackId: Long, message: String) = reject(callbackId, 4000, message)

    /**
     * 4001 is the EIP-1193 code for a request the user rejected.
     */
    fun onSignCancel(callbackId: Long) = reject(callbackId, 4001, "User rejected the request.")

    /**
     * The guard makes the script do nothing on a page without the provider; on a page whose
     * provider holds no such id, _resolve and _reject ignore it.
     */
    private fun resolve(id: Long, json: String) = run("window.ethereum && window.ethereum._resolve($id, $json)")

    /**
     * The message is JSON-encoded so that quotes and backslashes in it form a valid JavaScript
     * string literal.
     */
    private fun reject(id: Long, code: Int, message: String) =
        run("window.ethereum && window.ethereum._reject($id, $code, ${JSON.toJSONString(message)})")

    private fun run(script: String) {
        // Bridge work and host answers may arrive off the UI thread, and evaluateJavascript has to
        // run on it, so the call is queued with post.
        post { evaluateJavascript(script, null) }
    }

    /**
     * Built fresh on every injection, so it carries the fields' values at that moment.
     */
    private fun providerScript(): String {
        val address = walletAddress.toString()
        // The script returns at once if its own provider is already present, which keeps that
        // provider's pending calls. Otherwise ids start at 1 and rise by one per request, so a
        // page's first call settles through _resolve(1, ...). send accepts a method name with
        // params, a payload with a callback (routed to sendAsync, which wraps the result as a
        // JSON-RPC 2.0 response) or a lone payload. on and removeListener only return the
        // provider. _resolve and _reject delete the entry first, so a second answer for the same
        // id is ignored.
        return """
            (function(){
              if (window.ethereum && window.ethereum.isAppWallet) return;
              var calls = {}, seq = 1;
              var eth = {
                isMetaMask: true, isAppWallet: true,
                chainId: '${Numeric.encodeQuantity(BigInteger.valueOf(chainId))}', networkVersion: '$chainId',
                selectedAddress: ${if (address.isEmpty()) "null" else "'$address'"}, rpcUrl: '$rpcUrl',
                request: function(args) {
                  return new Promise(function(resolve, reject) {
                    var id = seq++;
                    calls[id] = {resolve: resolve, reject: reject};
                    web3Bridge.postMessage(JSON.stringify({id: id, method: args.method, params: args.params || []}));
                  });
                },
                enable: function() { return this.request({method: 'eth_requestAccounts'}); },
                send: function(method, params) {
                  if (typeof method === 'string') return this.request({method: method, params: params});
                  if (typeof params === 'function') return this.sendAsync(method, params);
                  return this.request(method);
                },
                sendAsync: function(payload, callback) {
                  this.request(payload).then(function(result) {
                    callback(null, {id: payload.id, jsonrpc: '2.0', result: result});
                  }, function(error) { callback(error, null); });
                },
                on: function() { return this; },
                removeListener: function() { return this; },
                _resolve: function(id, result) { var c = calls[id]; if (c) { delete calls[id]; c.resolve(result); } },
                _reject: function(id, code, message) {
                  var c = calls[id]; if (c) { delete calls[id]; var e = new Error(message); e.code = code; c.reject(e); }
                }
              };
              window.ethereum = eth;
              window.web3 = {currentProvider: eth};
              window.setTitleBarConfig = function(config) { web3Bridge.titleBarConfig(JSON.stringify(config)); };
            })();
        """.trimIndent()
    }

    /**
     * The page's JavaScript calls these methods on a thread other than the UI thread, so each one
     * posts its work before touching the view or the listeners.
     */
    private inner class Bridge {
        @JavascriptInterface
        fun postMessage(json: String) {
            post {
                // A body that does not parse to a JSON object is dropped with no answer, since
                // there is no id to reject.
                val request = runCatching { JSON.parseObject(json) }.getOrNull() ?: return@post
                try {
                    // Any RuntimeException from dispatch becomes a 4000 "Invalid request." for
                    // that id, for example personal_sign with an empty params array, or a decimal
                    // value such as "1.5" that BigInteger refuses.
                    dispatch(request)
                } catch (e: RuntimeException) {
                    // Wrapped again so that a failure while reading the id or building the
                    // rejection cannot escape the posted task; a missing id reads as 0.
                    runCatching { reject(request.getLongValue("id"), 4000, "Invalid request.") }
                }
            }
        }

        @JavascriptInterface
        fun titleBarConfig(json: String) {
            // A body that fails to parse, or a null listener, leaves the title bar unchanged, and
            // no error reaches the page.
            post { runCatching { onH5CallListener?.onTitleBarConfig(JSON.parseObject(json, TitleBarConfig::class.java)) } }
        }

        /** The vote page's submit: the vote is sent to its group as a vote message. */
        @JavascriptInterface
        fun vote(json: String) {
            // The event goes out on the LiveEventBus channel named by the class's simple name,
            // VoteEvent; a body that fails to parse is dropped silently.
            post { runCatching { LiveEventBus.get(VoteEvent::class.simpleName.toString(), VoteEvent::class.java).post(VoteEvent(JSON.parseObject(json, VoteMessageEntity::class.java))) } }
        }

        /** The lucky-draw page's submit: the draw is sent to its group as a lucky-draw message. */
        @JavascriptInterface
        fun luckyDraw(json: String) {
            // Same route as vote, on the LuckyDrawEvent channel.
            post { runCatching { LiveEventBus.get(LuckyDrawEvent::class.simpleName.toString(), LuckyDrawEvent::class.java).post(LuckyDrawEvent(JSON.parseObject(json, LuckyDrawMessageEntity::class.java))) } }
        }
    }

    private fun dispatch(request: JSONObject) {
        // A missing id reads as 0 and missing params as an empty array, so a bare
        // {"method":"eth_chainId"} is still answered, under id 0.
        val id = request.getLongValue("id")
        val params: JSONArray = request.getJSONArray("params") ?: JSONArray()
        // The page URL at dispatch time is passed on as the origin of sign requests.
        val origin = url
        // Parameter positions follow the standard orders: personal_sign puts the data first, while
        // eth_sign and the typed-data methods put the address first and the data second, hence
        // index 0 or 1.
        when (request.getString("method")) {
            "eth_accounts", "eth_requestAccounts" -> onWalletActionListener?.onRequestAccounts(id)
            "eth_chainId" -> resolve(id, JSON.toJSONString(Numeric.encodeQuantity(BigInteger.valueOf(chainId))))
            "net_version" -> resolve(id, JSON.toJSONString(chainId.toString()))
            "personal_sign" -> onSignPersonalMessageListener?.onSignPersonalMessage(
                PersonalSignRequest(params.getString(0), origin, id, SignType.SIGN_PERSONAL_MESSAGE)
            )
            "eth_sign" -> onSignMessageListener?.onSignMessage(SignRequest(params.getString(1), origin, id))
            "eth_signTypedData", "eth_signTypedData_v3", "eth_signTypedData_v4" -> onSignTypedMessageListener?.onSignTypedMessage(
                PersonalSignRequest(params.getString(1), origin, id, SignType.SIGN_TYPED_MESSAGE)
            )
            "eth_sendTransaction", "eth_signTransaction" -> {
                val tx = params.getJSONObject(0)
                // Absent fields get fixed defaults. "to" becomes an empty address, "value" stays
                // null, and gasPrice and gas fall to zero through quantity, with gas falling back
                // to gasLimit. A nonce of -1 means none was given, and data of "" or "0x" becomes
                // null. For {"gas":"0x5208","nonce":"0x3"} the gas limit is 21000 and the nonce 3.
                val transaction = Web3Transaction(
                    Address(tx.getString("to") ?: ""),
                    null,
                    tx.getString("value")?.let { quantity(it) },
                    quantity(tx.getString("gasPrice")),
                    quantity(tx.getString("gas") ?: tx.getString("gasLimit")),
                    tx.getString("nonce")?.let { quantity(it).toLong() } ?: -1L,
                    tx.getString("data").takeUnless { it.isNullOrEmpty() || it == "0x" },
                    id
                )
                // The method name lets the listener tell a send from a sign-only request, which
                // both arrive as the same kind of transaction.
                onSignTransactionListener?.onSignTransaction(transaction, request.getString("method"))
            }
            "eth_call" -> {
                val call = params.getJSONObject(0)
                onEthCallListener?.onEthCall(
                    EthCall(
                        Address(call.getString("to") ?: ""),
                        call.getString("data") ?: "0x",
                        call.getString("value")?.let { quantity(it) },
                        call.getString("gas")?.let { quantity(it) },
                        id
                    )
                )
            }
            // The host tells the user that chains are not added or switched here; the page is told too.
            "wallet_addEthereumChain" -> {
                // The listener gets null in place of a chain object, and the page then gets 4200,
                // the EIP-1193 code for an unsupported method.
                onWalletAddEthereumChainObjectListener?.onWalletAddEthereumChainObject(id, null)
                reject(id, 4200, "Unsupported method: wallet_addEthereumChain")
            }
            "wallet_switchEthereumChain" -> {
                onWalletAddEthereumChainObjectListener?.onWalletSwitchEthereumChain(id, null)
                reject(id, 4200, "Unsupported method: wallet_switchEthereumChain")
            }
            else -> reject(id, 4200, "Unsupported method: ${request.getString("method")}")
        }
    }

    /**
     * Accepts hex with a 0x prefix or plain decimal: "0x10" and "16" both give 16, null or ""
     * gives zero, and other text throws, which postMessage turns into a rejection.
     */
    private fun quantity(value: String?): BigInteger =
        if (value.isNullOrEmpty()) BigInteger.ZERO else if (value.startsWith("0x")) Numeric.toBigInt(value) else BigInteger(value)

    /**
     * Wraps the host's client: page start and finish inject the provider and then forward, and
     * every other overridden callback is forwarded unchanged.
     */
    private inner class ProviderClient(private val client: WebViewClient) : WebViewClient() {
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            // Injecting at start lets scripts that run during load find window.ethereum; the
            // second injection at finish is a no-op when this one is still on the page, because of
            // the script's guard.
            evaluateJavascript(providerScript(), null)
            client.onPageStarted(view, url, favicon)
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            evaluateJavascript(providerScript(), null)
            client.onPageFinished(view, url)
            // The load callbacks fire after injection and after the host client's onPageFinished,
            // with the URL and the title the page has by then.
            webLoadCallback?.onWebpageLoaded(url, view?.title)
            webLoadCallback?.onWebpageLoadComplete()
        }

        // Navigation, errors, SSL decisions and request interception stay with the host's client.
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest): Boolean =
            client.shouldOverrideUrlLoading(view, request)

        override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) =
            client.onReceivedError(view, request, error)

        override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?) =
            client.onReceivedHttpError(view, request, errorResponse)

        override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) =
            client.onReceivedSslError(view, handler, error)

        override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest?): WebResourceResponse? =
            client.shouldInterceptRequest(view, request)
    }
}
