/*
 * connect stores the session and opens a socket, and onOpen subscribes to the session topic and
 * this wallet's peer id before flushing frames that were queued while the socket was closed.
 * Incoming pub frames are decrypted and routed by JSON-RPC method to the matching listener. The
 * app answers the handshake with approveSession or rejectSession, and every other request with
 * approveRequest or rejectRequest, quoting the request id. Once the DApp's session request names
 * its peer id, replies go to that id instead of the topic. Failure or close of the current socket
 * resets the session state, so a new connect is needed afterwards.
 */
package com.ixdarex.walletconnect

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.ixdarex.walletconnect.models.WCPeerMeta
import com.ixdarex.walletconnect.models.WCSignTransaction
import com.ixdarex.walletconnect.models.binance.WCBinanceCancelOrder
import com.ixdarex.walletconnect.models.binance.WCBinanceTradeOrder
import com.ixdarex.walletconnect.models.binance.WCBinanceTransferOrder
import com.ixdarex.walletconnect.models.binance.WCBinanceTxConfirmParam
import com.ixdarex.walletconnect.models.ethereum.WCEthereumSignMessage
import com.ixdarex.walletconnect.models.ethereum.WCEthereumTransaction
import com.ixdarex.walletconnect.models.session.WCSession
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import org.web3j.utils.Numeric
import java.util.Date
import java.util.UUID

const val JSONRPC_VERSION = "2.0"
const val WS_CLOSE_NORMAL = 1000

/**
 * Uses the current time in milliseconds as the JSON-RPC request id.
 */
internal fun generateId(): Long {
    return Date().time
}

/**
 * A WalletConnect v1 wallet-side client: a WebSocket to the bridge the session names, messages
 * published per topic and encrypted with the session key (WCCipher), JSON-RPC requests from the
 * DApp handed to the listeners, and answers sent back to the DApp's peer id.
 */
class WCClient(builder: GsonBuilder, private val httpClient: OkHttpClient) : WebSocketListener() {

    /**
     * serializeNulls keeps null values in the output JSON, such as chainId and accounts in
     * killSession's update.
     */
    private val gson: Gson = builder.serializeNulls().create()
    private var socket: WebSocket? = null
    /**
     * -1 means no wc_sessionRequest has arrived yet; approveSession and rejectSession refuse while
     * it is not positive, and reset puts it back to -1.
     */
    private var handshakeId: Long = -1
    /**
     * Taken from the DApp's session request and overwritten by approveSession.
     */
    private var chainId: Int? = null
    /**
     * Frames held while the socket is not open yet; guarded by its own monitor because OkHttp runs
     * listener callbacks such as onOpen on its own thread while send may run on the caller's.
     */
    private val queue = mutableListOf<String>()

    var session: WCSession? = null
        private set
    var peerMeta: WCPeerMeta? = null
        private set
    var peerId: String? = null
        private set
    var remotePeerId: String? = null
        private set
    var isConnected = false
        private set

    private var onFailureListener: (Throwable) -> Unit = { }
    private var onDisconnect: (Int, String) -> Unit = { _, _ -> }
    private var onSessionRequest: (Long, WCPeerMeta) -> Unit = { _, _ -> }
    private var onEthSign: (Long, WCEthereumSignMessage) -> Unit = { _, _ -> }
    private var onEthSignTransaction: (Long, WCEthereumTransaction) -> Unit = { _, _ -> }
    private var onEthSendTransaction: (Long, WCEthereumTransaction) -> Unit = { _, _ -> }
    private var onCustomRequest: (Long, String) -> Unit = { _, _ -> }
    private var onBnbTrade: (Long, WCBinanceTradeOrder) -> Unit = { _, _ -> }
    private var onBnbCancel: (Long, WCBinanceCancelOrder) -> Unit = { _, _ -> }
    private var onBnbTransfer: (Long, WCBinanceTransferOrder) -> Unit = { _, _ -> }
    private var onBnbTxConfirm: (Long, WCBinanceTxConfirmParam) -> Unit = { _, _ -> }
    private var onGetAccounts: (Long) -> Unit = { }
    private var onSignTransaction: (Long, WCSignTransaction) -> Unit = { _, _ -> }

    fun setOnFailure(listener: (Throwable) -> Unit) { onFailureListener = listener }
    fun setOnDisconnect(listener: (Int, String) -> Unit) { onDisconnect = listener }
    fun setOnSessionRequest(listener: (Long, WCPeerMeta) -> Unit) { onSessionRequest = listener }
    fun setOnEthSign(listener: (Long, WCEthereumSignMessage) -> Unit) { onEthSign = listener }
    fun setOnEthSignTransaction(listener: (Long, WCEthereumTransaction) -> Unit) { onEthSignTransaction = listener }
    fun setOnEthSendTransaction(listener: (Long, WCEthereumTransaction) -> Unit) { onEthSendTransaction = listener }
    fun setOnCustomRequest(listener: (Long, String) -> Unit) { onCustomRequest = listener }
    fun setOnBnbTrade(listener: (Long, WCBinanceTradeOrder) -> Unit) { onBnbTrade = listener }
    fun setOnBnbCancel(listener: (Long, WCBinanceCancelOrder) -> Unit) { onBnbCancel = listener }
    fun setOnBnbTransfer(listener: (Long, WCBinanceTransferOrder) -> Unit) { onBnbTransfer = listener }
    fun setOnBnbTxConfirm(listener: (Long, WCBinanceTxConfirmParam) -> Unit) { onBnbTxConfirm = listener }
    fun setOnGetAccounts(listener: (Long) -> Unit) { onGetAccounts = listener }
    fun setOnSignTransaction(listener: (Long, WCSignTransaction) -> Unit) { onSignTransaction = listener }

    /** Opens the bridge socket and waits for the DApp's wc_sessionRequest on the session topic. */
    fun connect(session: WCSession, peerMeta: WCPeerMeta, peerId: String = UUID.randomUUID().toString(), remotePeerId: String? = null) {
        // Switching to a different topic first ends the old session, sending the update and
        // closing its socket; reconnecting with the same topic skips this.
        if (this.session != null && this.session?.topic != session.topic) killSession()
        this.session = session
        this.peerMeta = peerMeta
        this.peerId = peerId
        this.remotePeerId = remotePeerId
        // This client is its own listener; until onOpen sets isConnected, every send lands in the
        // queue.
        socket = httpClient.newWebSocket(Request.Builder().url(session.bridge).build(), this)
    }

    fun approveSession(accounts: List<String>, chainId: Int): Boolean {
        // Only valid after a wc_sessionRequest has set handshakeId; otherwise it returns false
        // without sending anything.
        if (handshakeId <= 0) return false
        this.chainId = chainId
        val result = mapOf(
            "approved" to true,
            "chainId" to chainId,
            "accounts" to accounts,
            "peerId" to peerId,
            "peerMeta" to peerMeta
        )
        // The response reuses the handshake request's id so the DApp can match it; peerId and
        // peerMeta here are this wallet's own.
        return encryptAndSend(gson.toJson(JsonRpcResponse(handshakeId, result)))
    }

    fun rejectSession(message: String = "Session rejected"): Boolean {
        if (handshakeId <= 0) return false
        // -32000 lies in the JSON-RPC range for implementation-defined server errors and is used
        // for every rejection here.
        return encryptAndSend(gson.toJson(JsonRpcErrorResponse(handshakeId, JsonRpcError(-32000, message))))
    }

    /** Tells the DApp the session ended, then closes the socket. */
    fun killSession(): Boolean {
        val params = mapOf("approved" to false, "chainId" to null, "accounts" to null)
        // The result of this send is ignored; killSession returns only whether the socket accepted
        // the close.
        encryptAndSend(gson.toJson(JsonRpcRequest(generateId(), "wc_sessionUpdate", listOf(params))))
        return disconnect()
    }

    fun <T> approveRequest(id: Long, result: T): Boolean = encryptAndSend(gson.toJson(JsonRpcResponse(id, result)))

    fun rejectRequest(id: Long, message: String = "Rejected by the user"): Boolean =
        encryptAndSend(gson.toJson(JsonRpcErrorResponse(id, JsonRpcError(-32000, message))))

    /**
     * Returns false when there is no socket; session state is cleared later by onClosed, not here.
     */
    fun disconnect(): Boolean = socket?.close(WS_CLOSE_NORMAL, null) ?: false

    override fun onOpen(webSocket: WebSocket, response: Response) {
        isConnected = true
        // Without a session nothing is subscribed, and queued frames stay queued.
        val session = session ?: return
        subscribe(session.topic)
        // The session topic carries the DApp's session request; the own peer id receives messages
        // the DApp addresses to this wallet.
        peerId?.let { subscribe(it) }
        // isConnected is already true, so the subscriptions above went out directly and therefore
        // precede the flushed frames.
        synchronized(queue) {
            queue.forEach { webSocket.send(it) }
            queue.clear()
        }
    }

    override fun onMessage(webSocket: WebSocket, text: String) {
        try {
            val message = gson.fromJson(text, WCSocketMessage::class.java)
            // Only pub frames carry encrypted payloads; any other type is dropped.
            if (message.type != "pub") return
            // With no session, the message is dropped without reporting a failure.
            val key = Numeric.hexStringToByteArray(session?.key ?: return)
            val payload = gson.fromJson(message.payload, WCEncryptionPayload::class.java)
            // Bad hex, a wrong HMAC, a wrong key or malformed JSON all throw here and end in
            // onFailureListener; the socket stays open.
            handleRequest(JsonParser().parse(String(WCCipher.decrypt(payload, key), Charsets.UTF_8)).asJsonObject)
        } catch (e: Exception) {
            onFailureListener(e)
        }
    }

    override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
        // Events from a socket that a later connect has replaced are ignored, so they cannot wipe
        // the new session's state.
        if (webSocket != socket) return
        // After reset, approveSession and rejectSession return false and encryptAndSend has no
        // session until connect is called again.
        reset()
        onFailureListener(t)
    }

    override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
        if (webSocket != socket) return
        reset()
        onDisconnect(code, reason)
    }

    override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
        // Echoes the server's close code and reason so OkHttp can finish the close handshake and
        // then call onClosed.
        webSocket.close(code, reason)
    }

    private fun handleRequest(request: JsonObject) {
        // Frames without an id or without a method, such as responses from the DApp, are dropped.
        val id = request.get("id")?.asLong ?: return
        val method = request.get("method")?.asString ?: return
        // Missing params become an empty array; handlers that read params[0] then throw, and
        // onMessage reports that as a failure.
        val params = request.getAsJsonArray("params") ?: JsonArray()
        when (method) {
            "wc_sessionRequest" -> {
                val param = params[0].asJsonObject
                // Kept so approveSession and rejectSession can answer this very request.
                handshakeId = id
                // From now on encryptAndSend publishes to this peer id instead of the session
                // topic.
                remotePeerId = param.get("peerId")?.asString
                // A JSON null chainId yields null instead of throwing on asInt.
                chainId = param.get("chainId")?.takeUnless { it.isJsonNull }?.asInt
                onSessionRequest(id, gson.fromJson(param.get("peerMeta"), WCPeerMeta::class.java))
            }
            "wc_sessionUpdate" -> {
                val param = params[0].asJsonObject
                // Only an explicit approved false ends the session; a missing or true flag leaves
                // it open.
                if (param.get("approved")?.asBoolean == false) {
                    reset()
                    disconnect()
                }
            }
            "eth_sign" -> onEthSign(id, WCEthereumSignMessage(strings(params), WCEthereumSignMessage.WCSignType.MESSAGE))
            "personal_sign" -> onEthSign(id, WCEthereumSignMessage(strings(params), WCEthereumSignMessage.WCSignType.PERSONAL_MESSAGE))
            "eth_signTypedData" -> onEthSign(id, WCEthereumSignMessage(strings(params), WCEthereumSignMessage.WCSignType.TYPED_MESSAGE))
            "eth_signTransaction" -> onEthSignTransaction(id, gson.fromJson(params[0], WCEthereumTransaction::class.java))
            "eth_sendTransaction" -> onEthSendTransaction(id, gson.fromJson(params[0], WCEthereumTransaction::class.java))
            "bnb_sign" -> {
                val order = params[0].asJsonObject
                // The first entry of msgs decides the order type, checked in this order: a refid
                // field means cancel, then a price field means trade, and anything else, including
                // no msgs, is a transfer. For example, msgs [{price, quantity}] goes to
                // onBnbTrade, while an entry holding both refid and price counts as a cancel.
                val type = order.getAsJsonArray("msgs")?.firstOrNull()?.asJsonObject
                when {
                    type?.has("refid") == true -> onBnbCancel(id, gson.fromJson(order, WCBinanceCancelOrder::class.java))
                    type?.has("price") == true -> onBnbTrade(id, gson.fromJson(order, WCBinanceTradeOrder::class.java))
                    else -> onBnbTransfer(id, gson.fromJson(order, WCBinanceTransferOrder::class.java))
                }
            }
            "bnb_tx_confirmation" -> onBnbTxConfirm(id, gson.fromJson(params[0], WCBinanceTxConfirmParam::class.java))
            "get_accounts" -> onGetAccounts(id)
            "trust_signTransaction" -> onSignTransaction(id, gson.fromJson(params[0], WCSignTransaction::class.java))
            else -> onCustomRequest(id, request.toString())
        }
    }

    /**
     * Primitives come through as their string value, while objects, arrays and JSON null come
     * through as JSON text: for example, ["0xab", {"a":1}] gives 0xab and the text {"a":1}.
     */
    private fun strings(params: JsonArray): List<String> =
        params.map { if (it.isJsonPrimitive) it.asString else it.toString() }

    private fun subscribe(topic: String) {
        // Subscriptions go out unencrypted with an empty payload.
        send(gson.toJson(WCSocketMessage(topic, "sub", "")))
    }

    private fun encryptAndSend(json: String): Boolean {
        val session = session ?: return false
        // Until the DApp's peer id is known, messages go to the shared session topic.
        val topic = remotePeerId ?: session.topic
        // The session key is stored as hex, and each message gets its own iv from
        // WCCipher.encrypt.
        val payload = WCCipher.encrypt(json.toByteArray(Charsets.UTF_8), Numeric.hexStringToByteArray(session.key))
        // The encrypted payload is JSON nested as a string inside the outer frame's payload, which
        // is the same shape onMessage unwraps.
        return send(gson.toJson(WCSocketMessage(topic, "pub", gson.toJson(payload))))
    }

    private fun send(message: String): Boolean {
        val socket = socket ?: return false
        // Before onOpen, or after a reset, the frame is queued and true is returned even though
        // nothing has been sent yet; the queue is flushed only by the next onOpen.
        if (!isConnected) {
            synchronized(queue) { queue.add(message) }
            return true
        }
        // OkHttp returns false here when the socket is closing or closed, or when its outgoing
        // buffer is full.
        return socket.send(message)
    }

    /**
     * peerId, chainId and the queue are left untouched.
     */
    private fun reset() {
        isConnected = false
        handshakeId = -1
        session = null
        peerMeta = null
        remotePeerId = null
    }

    /**
     * The bridge frame: a topic, a type that is pub or sub here, and a payload string.
     */
    private class WCSocketMessage(val topic: String, val type: String, val payload: String)

    /**
     * jsonrpc has a backing field, so Gson writes it alongside the constructor fields; the same
     * holds for both response classes.
     */
    private class JsonRpcRequest(val id: Long, val method: String, val params: List<Any?>) {
        val jsonrpc = JSONRPC_VERSION
    }

    private class JsonRpcResponse<T>(val id: Long, val result: T) {
        val jsonrpc = JSONRPC_VERSION
    }

    private class JsonRpcError(val code: Int, val message: String)

    private class JsonRpcErrorResponse(val id: Long, val error: JsonRpcError) {
        val jsonrpc = JSONRPC_VERSION
    }
}
