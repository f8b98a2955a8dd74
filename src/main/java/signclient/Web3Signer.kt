/*
 * A single shared signer reached through get(). signMessage signs at once with the decrypted key.
 * Transactions go through sign(), which settles the nonce and then the gas price (each fetched
 * from the chain only when missing), builds a raw transaction and signs it with the chain id.
 * signTransaction returns the signed bytes, sendTransaction broadcasts them through
 * HttpChainRequest, and signOrSend picks between the two. Every success and failure is posted to
 * the main looper.
 */
package signclient

import android.os.Handler
import android.os.Looper
import com.app.base.business.network.request.HttpChainRequest
import com.app.business.base.module.web3.entity.Web3Transaction
import crypto.UserEncryptSystem
import manager.WalletManager
import org.web3j.crypto.Credentials
import org.web3j.crypto.ECKeyPair
import org.web3j.crypto.RawTransaction
import org.web3j.crypto.Sign
import org.web3j.crypto.TransactionEncoder
import org.web3j.utils.Numeric
import rpc.BlockParameterName
import sign.SignMessage
import sign.SignType
import java.math.BigInteger

/**
 * Signs DApp requests with the current wallet's key: messages (personal, eth_sign, typed data) and
 * transactions, which take their missing nonce and gas price from the chain through the backend's
 * chain proxy; sendTransaction broadcasts the signed transaction there. Callbacks run on the main
 * thread.
 */
class Web3Signer private constructor() {

    companion object {
        /**
         * Used when the transaction has no positive gas limit; 21000 is the gas of a plain value
         * transfer.
         */
        private const val DEFAULT_GAS_LIMIT = 21000L
        private val instance = Web3Signer()

        @JvmStatic
        fun get(): Web3Signer = instance
    }

    private val main = Handler(Looper.getMainLooper())

    fun signMessage(
        message: SignMessage,
        onSuccess: (ByteArray, SignMessage) -> Unit,
        onFail: (SignMessage, Throwable) -> Unit
    ) {
        try {
            // A null prehash and SIGN_ERROR both end in onFail with the same message.
            val data = message.prehash() ?: throw IllegalArgumentException("Nothing to sign")
            val keyPair = keyPair()
            val signature = when (message.type()) {
                // Personal messages get the Ethereum message prefix before hashing, while
                // SIGN_MESSAGE and typed data are signed exactly as given, without hashing.
                SignType.SIGN_PERSONAL_MESSAGE -> Sign.signPrefixedMessage(data, keyPair)
                SignType.SIGN_MESSAGE, SignType.SIGN_TYPED_MESSAGE -> Sign.signMessage(data, keyPair, false)
                SignType.SIGN_ERROR -> throw IllegalArgumentException("Nothing to sign")
            }
            // r, s and v are joined in that order, which for a one-byte v gives 32 + 32 + 1 = 65
            // bytes.
            val bytes = signature.r + signature.s + signature.v
            main.post { onSuccess(bytes, message) }
        } catch (e: Exception) {
            main.post { onFail(message, e) }
        }
    }

    /** Signs the transaction; onSuccess gets the signed bytes and the request id. */
    fun signTransaction(
        transaction: Web3Transaction,
        origin: String,
        onSuccess: (ByteArray, Long) -> Unit,
        onFail: (Throwable) -> Unit
    ) {
        // The id passed to onSuccess is transaction.leafPosition.
        sign(transaction, { bytes -> main.post { onSuccess(bytes, transaction.leafPosition) } }, { e -> main.post { onFail(e) } })
    }

    /** Signs and broadcasts the transaction; onSuccess gets the transaction hash. */
    fun sendTransaction(
        transaction: Web3Transaction,
        onSuccess: (Web3Transaction, String) -> Unit,
        onFail: (Web3Transaction, Throwable) -> Unit
    ) {
        // fail posts to the main thread and returns Unit, so it fits sign's (Throwable) -> Unit
        // parameter and the error paths of the broadcast.
        val fail = { e: Throwable -> main.post { onFail(transaction, e) }; Unit }
        sign(transaction, { bytes ->
            HttpChainRequest.sendTransaction(null, Numeric.toHexString(bytes), { result ->
                val hash = result.result
                // An empty or missing hash counts as failure even when no error object came back.
                // The node's error message is used when there is one.
                if (hash.isNullOrEmpty()) fail(IllegalStateException(result.error?.message ?: "Transaction failed"))
                else main.post { onSuccess(transaction, hash) }
            }, { _, msg -> fail(IllegalStateException(msg)) })
        }, fail)
    }

    /** A page's eth_sendTransaction (send) is broadcast and answered with its hash, eth_signTransaction with the signed bytes. */
    fun signOrSend(transaction: Web3Transaction, send: Boolean, onSuccess: (String) -> Unit, onFail: (Throwable) -> Unit) =
        if (send) sendTransaction(transaction, { _, hash -> onSuccess(hash) }, { _, e -> onFail(e) })
        else signTransaction(transaction, "", { bytes, _ -> onSuccess(Numeric.toHexString(bytes)) }, onFail)

    private fun sign(transaction: Web3Transaction, onSigned: (ByteArray) -> Unit, onFail: (Throwable) -> Unit) {
        // The address and chain id come from the current wallet, read at call time. A missing
        // wallet or key ends in onFail before any network call.
        val wallet = WalletManager.getInstance().getCurrentWallet() ?: return onFail(IllegalStateException("No wallet"))
        val credentials = try {
            Credentials.create(keyPair())
        } catch (e: Exception) {
            return onFail(e)
        }
        // The nonce is settled before the gas price, and the callbacks nest, so the transaction is
        // built only after both values are known.
        withNonce(transaction, wallet.address, onFail) { nonce ->
            withGasPrice(transaction, onFail) { gasPrice ->
                try {
                    val gasLimit = if (transaction.gasLimit.signum() > 0) transaction.gasLimit else BigInteger.valueOf(DEFAULT_GAS_LIMIT)
                    val raw = RawTransaction.createTransaction(
                        nonce, gasPrice, gasLimit, transaction.recipient.toString(), transaction.value, transaction.payload ?: ""
                    )
                    // wallet.bcId is passed as the chain id, which goes into the signature and
                    // makes the transaction valid only on that chain.
                    onSigned(TransactionEncoder.signMessage(raw, wallet.bcId, credentials))
                } catch (e: Exception) {
                    onFail(e)
                }
            }
        }
    }

    private fun withNonce(transaction: Web3Transaction, address: String, onFail: (Throwable) -> Unit, next: (BigInteger) -> Unit) {
        // A negative nonce means none was given. The pending count also covers transactions still
        // waiting, so the new one follows them. For example, a reply of "0x5" gives nonce 5.
        if (transaction.nonce >= 0) return next(BigInteger.valueOf(transaction.nonce))
        HttpChainRequest.getTransactionCount(null, address, BlockParameterName.PENDING, { result ->
            val count = result.result
            if (count.isNullOrEmpty()) onFail(IllegalStateException(result.error?.message ?: "No nonce")) else next(Numeric.toBigInt(count))
        }, { _, msg -> onFail(IllegalStateException(msg)) })
    }

    private fun withGasPrice(transaction: Web3Transaction, onFail: (Throwable) -> Unit, next: (BigInteger) -> Unit) {
        // A zero gas price means none was given, and the hex reply is then parsed the same way as
        // the nonce.
        if (transaction.gasPrice.signum() > 0) return next(transaction.gasPrice)
        HttpChainRequest.getGasPrice(null, { result ->
            val price = result.result
            if (price.isNullOrEmpty()) onFail(IllegalStateException(result.error?.message ?: "No gas price")) else next(Numeric.toBigInt(price))
        }, { _, msg -> onFail(IllegalStateException(msg)) })
    }

    private fun keyPair(): ECKeyPair {
        val wallet = WalletManager.getInstance().getCurrentWallet() ?: throw IllegalStateException("No wallet")
        // UserEncryptSystem.decrypt takes the wallet's bcId along with the stored key. An empty
        // result means the wallet has no key, and it is refused.
        val privateKey = UserEncryptSystem.decrypt(wallet.bcId, wallet.privateKey)
        if (privateKey.isEmpty()) throw IllegalStateException("The wallet has no private key")
        // The decrypted text is read as a hex number, which becomes the private key.
        return ECKeyPair.create(Numeric.toBigInt(privateKey))
    }
}
